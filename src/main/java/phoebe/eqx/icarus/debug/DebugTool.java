/*
 * Starts an application for local debugging in two ways: runClassicDebug boots the EC02 server
 * with the config text, feeds a request file to an EC02Handler and prints the results, while
 * runModernDebug passes paths to the runner from AFTest.getInstance. Both first set the static
 * Blackbox.enableTimeoutManagerFlag, which then stays set for the rest of the process.
 */
package phoebe.eqx.icarus.debug;

import ec02.exception.MessageParserException;
import ec02.server.EC02Handler;
import ec02.server.EC02Server;
import ec02.tools.dev.AFTest;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.xpath.XPathExpressionException;

import org.xml.sax.SAXException;

import phoebe.eqx.icarus.control.Blackbox;

public class DebugTool {
    public static void runClassicDebug(String incomingMessageFilePath, String configFilePath, String ec02ApplicationGroup, String ec02ApplicationService, String ec02ApplicationInstance, boolean enableTimeoutManager) throws IOException, TransformerException, XPathExpressionException, ParserConfigurationException, SAXException, MessageParserException {
        // readLine drops line terminators, so each file becomes one string with its lines joined
        // and no newlines; an empty file gives an empty string.
        BufferedReader in = new BufferedReader(new FileReader(incomingMessageFilePath));
        String line, reqMessage = "", conf = "";
        while ((line = in.readLine()) != null) reqMessage += line;
          in.close();

          in = new BufferedReader(new FileReader(configFilePath));
          while ((line = in.readLine()) != null) conf += line;
          in.close();

        // The config text itself, not its path, is passed as the fourth argument, after group,
        // service and instance.
        String args[] = {ec02ApplicationGroup,ec02ApplicationService,ec02ApplicationInstance,conf};
        EC02Server.main(args);

        EC02Handler handler = new EC02Handler();
        // Set before the request is handled, so handling sees the chosen value.
        Blackbox.enableTimeoutManagerFlag = enableTimeoutManager;
        System.out.println(handler.verifyAFConfig(conf));
        // getBytes encodes the joined request with the platform default charset.
        System.out.println(handler.handle(reqMessage.getBytes(), 1024000000));
    }

    public static void runModernDebug(String testName, String configFile, String requestMsgFile, String homeDirectory, String libraryDirectory, boolean enableTimeoutManager) {
        final AFTest afTest = AFTest.getInstance();

        Blackbox.enableTimeoutManagerFlag = enableTimeoutManager;

        afTest.run(testName, configFile, requestMsgFile, homeDirectory, libraryDirectory);
    }
}
