/*
 * Drives E01 requests through two scripted states. FirstState adds a subscriber profile keyed by
 * the session id. When the add result reaches NextState with invoke "add", it sends two searches.
 * One uses the key array and should find the profile. The other uses key0 with a suffix and should
 * miss. Each later send delivers the next results. The misses arrive as REJECT events carrying an
 * empty ecode and a description. After the last handler sends nothing more, the session ends.
 */
package phoebe.eqx.icarus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import phoebe.eqx.icarus.userbean.E01DataBean;

public class E01Test extends HostHarness {

	@Test
	public void addThenSearchGivesTheBeanAndAMissArrivesAsReject() throws Exception {
		String key = session;
		ScriptedState.SCRIPTS.put("FirstState:NORMAL", (instance, message, transmitter, assistance) -> {
			E01DataBean profile = new E01DataBean("profile");
			profile.setObjectType("subscriber");
			profile.setKey0(key);
			profile.setData("gold");
			transmitter.sendAddE01RequestMessage("Next", 10, "Add", "add", Arrays.asList(profile));
		});
		ScriptedState.SCRIPTS.put("NextState:NORMAL", (instance, message, transmitter, assistance) -> {
			// Only the add result sends the searches. The search results that arrive later do
			// nothing here.
			if ("add".equals(message.getInvoke())) {
				E01DataBean found = new E01DataBean("found");
				found.setObjectType("subscriber");
				// This search sets the key through the array, while the add set key0.
				found.setKey(new String[] { key });
				E01DataBean missing = new E01DataBean("missing");
				missing.setObjectType("subscriber");
				missing.setKey0(key + "-none");
				transmitter.sendE01RequestMessage("Next", 10, "Find", "find", Arrays.asList(found));
				transmitter.sendE01RequestMessage("Next", 10, "Find", "miss", Arrays.asList(missing));
			}
		});
		assertTrue(start(CONFIG));
		assertEquals("NORMAL", send(command("Start", "cmd-1")).ret);

		// The add result is handled here. MESSAGES then holds the command at index 0 and this
		// result at index 1.
		assertEquals("NORMAL", send().ret);
		E01DataBean added = ScriptedState.MESSAGES.get(1).getE01DataBeans().get(0);
		assertEquals("profile", added.getId());
		// A successful add comes back with a non-empty ecode.
		assertFalse(added.getEcode().isEmpty());

		// One send brings both search results, which are handled in the order the searches were
		// sent.
		Response response = send();
		assertEquals(Arrays.asList("FirstState:NORMAL", "NextState:NORMAL", "NextState:NORMAL", "NextState:REJECT"),
				ScriptedState.EVENTS);
		E01DataBean found = ScriptedState.MESSAGES.get(2).getE01DataBeans().get(0);
		assertEquals("found", found.getId());
		assertEquals("gold", found.getData());
		E01DataBean missing = ScriptedState.MESSAGES.get(3).getE01DataBeans().get(0);
		assertTrue(missing.getEcode().isEmpty());
		assertFalse(missing.getDescription().isEmpty());
		// The miss's description also appears as the raw data's description attribute.
		assertEquals(missing.getDescription(), ScriptedState.MESSAGES.get(3).getRawDataAttribute("description"));
		assertEquals("END", response.ret);
	}
}
