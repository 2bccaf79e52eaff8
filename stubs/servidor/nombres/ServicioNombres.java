/*
 * Part of the naming server stand-in (see ServidorNombres): what a client calls remotely.
 */
package servidor.nombres;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.naming.NamingException;

public interface ServicioNombres extends Remote
{
	/** Each lookup carries the caller's principal and credentials. */
	Object buscar(String principal, String credenciales, String nombre) throws RemoteException, NamingException;
}
