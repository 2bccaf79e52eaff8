/*
 * Holds report-server helpers. There is a static URL setting and a lazily created shared instance
 * that maps format codes to MIME types. Static methods build temp report paths and file names.
 */
package org.melsanor.atica.servicios.birtum.util;

import java.util.HashMap;

import javax.servlet.ServletContext;

public class UtilBirtReportServer {
	private static String url;
	
	
	
	public static String getUrl()
	{
		return url;
	}

	public static void setUrl(String url)
	{
		UtilBirtReportServer.url = url;
	}



	private static UtilBirtReportServer utilBirtReportServer = null;
	HashMap<String, String> mimeTypes = null;

	public static final String FORMAT_PDF = "pdf";
	public static final String FORMAT_DOC = "doc";




	public static final String BIRT_SERVER_SERVLET_RUN = "run";

	public static final String BIRT_SERVER_SERVLET_WRAPPER = "birtumwrapper";
	public static final String BIRT_SERVER_VIEW_GENERATE_REPORT = "viewgenerate";

	public final static String[][] BIRT_SERVER_MIME_TYPES = { { FORMAT_PDF, "application/pdf" }, { FORMAT_DOC, "application/doc" } };
	public static final String REPORT_TEMP_PATH = "informes_temp";
	public static final int INTERVALOS_BORRADO_FICHEROS_TEMPORALES_MINUTOS = 1;
	public static final int INTERVALOS_BORRADO_FICHEROS_TEMPORALES_HORAS = 1;
	public static final int TIEMPO_MAX_FICHERO = 480000;

	/**
	 * Fills the map from BIRT_SERVER_MIME_TYPES, so "pdf" maps to "application/pdf" and "doc" to
	 * "application/doc".
	 */
	public UtilBirtReportServer() {
		mimeTypes = new HashMap<String, String>();
		for (int i = 0; i < BIRT_SERVER_MIME_TYPES.length; i++)
			mimeTypes.put(BIRT_SERVER_MIME_TYPES[i][0],BIRT_SERVER_MIME_TYPES[i][1]);

	}

	/**
	 * Returns null for any format not in BIRT_SERVER_MIME_TYPES.
	 */
	public String getMimeType(String birtFormat) {
		return mimeTypes.get(birtFormat);

	}

	public static UtilBirtReportServer getInstance() {
		if (utilBirtReportServer == null)
			utilBirtReportServer = new UtilBirtReportServer();
		return utilBirtReportServer;
	}

	/**
	 * Removes every occurrence of "web_birtum" from the webapp's real path, then appends
	 * "/informes_temp/" and the report name.
	 */
	public static String getReportTempPath(String report,ServletContext sContext){		
		String path=sContext.getRealPath("");
		path=path.replace("web_birtum", "");
		path=path+"/"+REPORT_TEMP_PATH;
		path=path+"/"+report;
		return path;
		
	}
	
	/**
	 * The name is "informe" plus the current milliseconds, so two calls in the same millisecond
	 * return the same name.
	 */
	public static String getNewNameReportTemp(){
		return "informe"+System.currentTimeMillis();
		
	}

}
