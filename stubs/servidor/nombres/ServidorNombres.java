/*
 * Stand-in for the application server that holds the remote services in production: a small
 * naming server on the JDK's RMI registry, with one account and a value bound under each name.
 * Start: java servidor.nombres.ServidorNombres <puerto> <principal> <credenciales> <nombre=valor>...
 */
package servidor.nombres;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;

public class ServidorNombres implements ServicioNombres
{
	/** Name under which the server is bound in its RMI registry. */
	public static final String NOMBRE = "ServidorNombres";

	private final String principal;
	private final String credenciales;
	private final Map<String, String> nombres;
	private Registry registro;

	private ServidorNombres(String principal, String credenciales, Map<String, String> nombres)
	{
		this.principal = principal;
		this.credenciales = credenciales;
		this.nombres = nombres;
	}

	public Object buscar(String principal, String credenciales, String nombre) throws NamingException
	{
		if (!this.principal.equals(principal) || !this.credenciales.equals(credenciales))
			throw new NoPermissionException("Principal o credenciales incorrectos");
		String valor = nombres.get(nombre);
		if (valor == null)
			throw new NameNotFoundException("No hay nada registrado con el nombre " + nombre);
		return valor;
	}

	/**
	 * Creates the registry on the port and binds the server in it; objects are exported on localhost.
	 */
	public static ServidorNombres iniciar(int puerto, String principal, String credenciales, Map<String, String> nombres) throws RemoteException
	{
		System.setProperty("java.rmi.server.hostname", "localhost");
		ServidorNombres servidor = new ServidorNombres(principal, credenciales, nombres);
		servidor.registro = LocateRegistry.createRegistry(puerto);
		servidor.registro.rebind(NOMBRE, UnicastRemoteObject.exportObject(servidor, puerto));
		return servidor;
	}

	public void detener() throws NoSuchObjectException
	{
		UnicastRemoteObject.unexportObject(this, true);
		UnicastRemoteObject.unexportObject(registro, true);
	}

	public static void main(String[] args) throws Exception
	{
		Map<String, String> nombres = new HashMap<String, String>();
		for (int i = 3; i < args.length; i++)
		{
			int igual = args[i].indexOf('=');
			nombres.put(args[i].substring(0, igual), args[i].substring(igual + 1));
		}
		iniciar(Integer.parseInt(args[0]), args[1], args[2], nombres);
		System.out.println("Servidor de nombres en el puerto " + args[0] + " con " + nombres.keySet());
	}
}
