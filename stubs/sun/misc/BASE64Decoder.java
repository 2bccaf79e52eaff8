/*
 * Stand-in for the JDK's old sun.misc.BASE64Decoder, which left the JDK with Java 9.
 * Only the member that the library calls; hands on to java.util.Base64.
 * Compiled on its own and patched into the module jdk.unsupported (see README).
 */
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder
{
	public byte[] decodeBuffer(String texto) throws IOException
	{
		return Base64.getMimeDecoder().decode(texto);
	}
}
