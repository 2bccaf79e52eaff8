/*
 * Checks that BuscadorServiciosAtica.obtenerServicio resolves each service name through the naming
 * server on that name's own port, and that every failure reaches the caller as
 * ServiceNotFoundException with the underlying NamingException as its cause. Each test starts
 * ServidorNombres instances through iniciar, which records them so that detener can stop them
 * after the test.
 */
package buscador.servicios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.naming.NameNotFoundException;
import javax.naming.NoPermissionException;
import javax.naming.ServiceUnavailableException;

import org.junit.After;
import org.junit.Test;

import buscador.servicios.exceptions.ServiceNotFoundException;
import servidor.nombres.ServidorNombres;

/**
 * The test rmi.jndi.properties puts birt on port 31001, alfresco on 31002 and servicios_atica on
 * 31003, all with the account atica / clave_atica.
 */
public class BuscadorServiciosAticaTest
{
	/**
	 * Servers started by the current test; JUnit 4 makes a new instance for each test method, so
	 * each test begins with an empty list.
	 */
	private final List<ServidorNombres> servidores = new ArrayList<ServidorNombres>();

	private void iniciar(int puerto, String credenciales, String nombre) throws Exception
	{
		servidores.add(ServidorNombres.iniciar(puerto, "atica", credenciales, Collections.singletonMap(nombre, "valor de " + nombre)));
	}

	/**
	 * Unexports each server and its registry, so that a later test can create a registry on the
	 * same port again.
	 */
	@After
	public void detener() throws Exception
	{
		for (ServidorNombres servidor : servidores)
			servidor.detener();
	}

	@Test
	public void cadaNombreSeBuscaConSuGrupoDePropiedades() throws Exception
	{
		iniciar(31001, "clave_atica", "ejb/ServicioBirtReportUmu");
		iniciar(31002, "clave_atica", "ejb/ServicioAlfrescoUMU");
		iniciar(31003, "clave_atica", "ejb/ServicioFirma");
		for (String nombre : new String[] { "ejb/ServicioBirtReportUmu", "ejb/ServicioAlfrescoUMU", "ejb/ServicioFirma" })
			assertEquals("valor de " + nombre, BuscadorServiciosAtica.obtenerServicio(nombre));
	}

	@Test
	public void sinServidorCredencialesErroneasONombreDesconocidoDanServiceNotFound() throws Exception
	{
		// No server runs on 31003 yet, so the lookup reaches no registry and the client reports
		// ServiceUnavailableException.
		comprobarNoEncontrado("ejb/ServicioFirma", ServiceUnavailableException.class);
		iniciar(31002, "otra_clave", "ejb/ServicioAlfrescoUMU");
		// The server answers, but its credentials differ from clave_atica, so it refuses the
		// lookup.
		comprobarNoEncontrado("ejb/ServicioAlfrescoUMU", NoPermissionException.class);
		iniciar(31001, "clave_atica", "ejb/ServicioFirma");
		// Port 31001 binds only ServicioFirma, so the Birt name is unbound there.
		comprobarNoEncontrado("ejb/ServicioBirtReportUmu", NameNotFoundException.class);
	}

	private void comprobarNoEncontrado(String nombre, Class<?> causa)
	{
		try
		{
			BuscadorServiciosAtica.obtenerServicio(nombre);
			fail("Se esperaba ServiceNotFoundException para " + nombre);
		}
		catch (ServiceNotFoundException e)
		{
			// The cause's text is the failure message, so a mismatch shows which cause actually
			// arrived.
			assertTrue(e.getCause().toString(), causa.isInstance(e.getCause()));
		}
	}
}
