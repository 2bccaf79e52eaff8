/*
 * Looks up a remote object by JNDI name. It loads connection settings from the classpath resource
 * rmi.jndi.properties and picks a principal, credential and provider URL by service name. It
 * decrypts the principal and credential with descifrarPropiedad, opens an InitialContext with the
 * result, looks the name up and closes the context. Any failure reaches the caller as
 * ServiceNotFoundException, with the original exception as its cause.
 */
package buscador.servicios;

import buscador.servicios.exceptions.ServiceNotFoundException;

import com.sun.crypto.provider.SunJCE;

import java.io.IOException;
import java.io.InputStream;
import java.security.Security;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import sun.misc.BASE64Decoder;

public class BuscadorServiciosAtica
{

	public static Object obtenerServicio(String servicio) throws ServiceNotFoundException
	{
		System.out.println("Entra en obtenerServicio");
		try
		{
			Properties props = new Properties();
			// If the resource is absent the stream is null and props.load throws
			// NullPointerException, which the generic catch below wraps.
			InputStream is = BuscadorServiciosAtica.class.getClassLoader().getResourceAsStream("rmi.jndi.properties");
			props.load(is);
			is.close();

			System.out.println("Buscando Servicio: " + servicio);
			// Two service names read their own property prefix; every other name falls back to the
			// servicios_atica.* keys.
			if ("ejb/ServicioBirtReportUmu".equals(servicio))
			{
				props.put(Context.SECURITY_PRINCIPAL, descifrarPropiedad(props.getProperty("birt.principal")));
				props.put(Context.SECURITY_CREDENTIALS, descifrarPropiedad(props.getProperty("birt.credentials")));
				// The provider URL is read as plain text, not decrypted; a missing key yields
				// null, and Properties.put rejects null with NullPointerException.
				props.put(Context.PROVIDER_URL, props.getProperty("birt.java.naming.provider.url"));
			}
			else if ("ejb/ServicioAlfrescoUMU".equals(servicio))
			{
				props.put(Context.SECURITY_PRINCIPAL, descifrarPropiedad(props.getProperty("alfresco.principal")));
				props.put(Context.SECURITY_CREDENTIALS, descifrarPropiedad(props.getProperty("alfresco.credentials")));
				props.put(Context.PROVIDER_URL, props.getProperty("alfresco.java.naming.provider.url"));
			}
			else
			{
				props.put(Context.SECURITY_PRINCIPAL, descifrarPropiedad(props.getProperty("servicios_atica.principal")));
				props.put(Context.SECURITY_CREDENTIALS, descifrarPropiedad(props.getProperty("servicios_atica.credentials")));
				props.put(Context.PROVIDER_URL, props.getProperty("servicios_atica.java.naming.provider.url"));
			}

			InitialContext ctx = new InitialContext(props);

			// The finally closes the context whether lookup returns or throws; the looked-up
			// object is obtained before the close.
			try
			{
				return ctx.lookup(servicio);
			}
			finally
			{
				ctx.close();
			}

		}
		catch (NamingException ne)
		{
			System.err.println("Error en obtenerServicio, en RMI: " + ne.getMessage());
			ne.printStackTrace();
			throw new ServiceNotFoundException(ne.getMessage(), ne);
		}
		catch (IOException ioe)
		{
			System.err.println("Error en obtenerServicio, al leer el fichero de propiedades: " + ioe.getMessage());
			ioe.printStackTrace();
			throw new ServiceNotFoundException(ioe.getMessage(), ioe);
		}
		catch (Exception e)
		{
			System.err.println("Error en obtenerServicio: " + e.getMessage());
			e.printStackTrace();
			throw new ServiceNotFoundException(e.getMessage(), e);

		}
	}
	
	/**
	 * Base64-decodes the text and decrypts it with Triple DES (ECB, PKCS5 padding), building the
	 * plaintext with the platform default charset. Null input returns an empty string, and any
	 * failure is logged and also returns an empty string, so callers get empty credentials rather
	 * than an exception.
	 */
	private static final String descifrarPropiedad(String textoCifrado)
	{    
		if(textoCifrado==null)
			return "";
		
		String claveDesCifrada = "";
		try 
		{	
			byte[] claveBytes = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
					0, 0, 0, 0, 0, 0, 0, 0, 0 };
			SecretKey key;
			DESedeKeySpec dks;
			Cipher ci;
			SecretKeyFactory kf;

			// Security.addProvider returns -1 and adds nothing when the provider is already
			// installed, so repeated calls do not stack providers.
			Security.addProvider(new SunJCE());
			BASE64Decoder base64decoder = new BASE64Decoder();

			// DESedeKeySpec needs at least 24 key bytes, which this array supplies.
			dks = new DESedeKeySpec(claveBytes);
			kf = SecretKeyFactory.getInstance("DESede");
			key = kf.generateSecret(dks);

			ci = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			ci.init(Cipher.ENCRYPT_MODE, key);
			ci.doFinal(textoCifrado.getBytes());

			byte[] encrypedPwdBytes = base64decoder.decodeBuffer(textoCifrado);
			ci.init(Cipher.DECRYPT_MODE, key);

			byte[] out = ci.doFinal(encrypedPwdBytes);
			claveDesCifrada = new String(out);

		} 
		catch (Exception e) 
		{
			System.err.println(e.getMessage());
			e.printStackTrace();
		}

		return claveDesCifrada;

	}
	
	

}
