/*
 * Checks the MIME table of the UtilBirtReportServer singleton and how it builds the path and the
 * name of a temporary report.
 */
package org.melsanor.atica.servicios.birtum.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import javax.servlet.ServletContext;

import org.junit.Test;

public class UtilBirtReportServerTest
{
	@Test
	public void tiposMime()
	{
		UtilBirtReportServer util = UtilBirtReportServer.getInstance();
		assertEquals("application/pdf", util.getMimeType(UtilBirtReportServer.FORMAT_PDF));
		assertEquals("application/doc", util.getMimeType(UtilBirtReportServer.FORMAT_DOC));
		// A format outside the table gives null.
		assertNull(util.getMimeType("html"));
	}

	@Test
	public void rutaYNombreDeInformeTemporal()
	{
		// The container hands in the context; only getRealPath is called.
		ServletContext contexto = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ServletContext.class }, (proxy, metodo, args) -> "/srv/apps/web_birtum");
		// From the real path /srv/apps/web_birtum, the expected result drops the last segment and
		// appends /informes_temp/ and the report name, keeping the doubled slash.
		assertEquals("/srv/apps//informes_temp/informe1", UtilBirtReportServer.getReportTempPath("informe1", contexto));

		long antes = System.currentTimeMillis();
		// The name is "informe" followed by a time in milliseconds, which must fall between the
		// two clock readings.
		long marca = Long.parseLong(UtilBirtReportServer.getNewNameReportTemp().substring("informe".length()));
		assertTrue(marca >= antes && marca <= System.currentTimeMillis());
	}
}
