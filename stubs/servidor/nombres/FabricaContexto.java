/*
 * Stand-in for the application server's JNDI client: the InitialContextFactory that
 * rmi.jndi.properties names. Its context sends each lookup, with the environment's principal and
 * credentials, to the ServidorNombres at the host and port of the provider URL.
 */
package servidor.nombres;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.ServiceUnavailableException;
import javax.naming.spi.InitialContextFactory;

public class FabricaContexto implements InitialContextFactory
{
	/**
	 * Only lookup and close are served; any other method of Context is refused.
	 */
	public Context getInitialContext(Hashtable<?, ?> entorno)
	{
		return (Context) Proxy.newProxyInstance(FabricaContexto.class.getClassLoader(), new Class<?>[] { Context.class },
				(proxy, metodo, args) -> {
					if ("close".equals(metodo.getName()))
						return null;
					if (!"lookup".equals(metodo.getName()))
						throw new OperationNotSupportedException(metodo.getName());
					return buscar(entorno, args[0].toString());
				});
	}

	private static Object buscar(Hashtable<?, ?> entorno, String nombre) throws NamingException
	{
		Object url = entorno.get(Context.PROVIDER_URL);
		try
		{
			URI uri = new URI(String.valueOf(url));
			ServicioNombres servicio = (ServicioNombres) LocateRegistry.getRegistry(uri.getHost(), uri.getPort())
					.lookup(ServidorNombres.NOMBRE);
			return servicio.buscar((String) entorno.get(Context.SECURITY_PRINCIPAL), (String) entorno.get(Context.SECURITY_CREDENTIALS), nombre);
		}
		catch (RemoteException | NotBoundException | URISyntaxException e)
		{
			ServiceUnavailableException ne = new ServiceUnavailableException("No se puede contactar con el servidor de nombres en " + url);
			ne.setRootCause(e);
			throw ne;
		}
	}
}
