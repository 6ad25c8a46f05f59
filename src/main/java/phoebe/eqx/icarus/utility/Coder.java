package phoebe.eqx.icarus.utility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Keeps the session instance as text: GZIP, then Base64, and back.
 */
public class Coder {

	private Coder() {
	}

	/**
	 * A null instance stays null.
	 */
	public static String compressInstance(String instance) {
		if (instance == null) {
			return null;
		}
		try {
			ByteArrayOutputStream compressed = new ByteArrayOutputStream();
			GZIPOutputStream gzip = new GZIPOutputStream(compressed);
			gzip.write(instance.getBytes(StandardCharsets.UTF_8));
			gzip.close();
			return Base64.getEncoder().encodeToString(compressed.toByteArray());
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Null, empty or undecodable text gives null, so the caller starts from a new instance.
	 */
	public static String deCompressInstance(String compressedInstance) {
		if (compressedInstance == null || compressedInstance.isEmpty()) {
			return null;
		}
		try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(
				Base64.getDecoder().decode(compressedInstance)))) {
			return new String(gzip.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException | IllegalArgumentException e) {
			return null;
		}
	}
}
