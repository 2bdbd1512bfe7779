package valtetra.configuration;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Interprets an XML and gets the configuration list from it
 *
 */
public class XmlToConfigurationList {
	/**
	 * Converts an XML configuration file to the configuration list
	 * @param xml An XML containing the configuration file
	 * @return The sites and the configurations specified
	 * @throws ParserConfigurationException 
	 * @throws SAXException 
	 * @throws IOException 
	 */
	public static SitesAndConfigurations convert(String xml) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// The list may come from the network: do not resolve external entities or DTDs
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setExpandEntityReferences(false);
		Element element;
		
		
		DocumentBuilder documentBuilder = factory.newDocumentBuilder();
		Document document = documentBuilder.parse(new InputSource(new StringReader(xml)));
		element = document.getDocumentElement();
		
		// Gets the list of sites
		List<SiteEntry> lstSite = new ArrayList<SiteEntry>();
		
		
		
		// The document must contain a sites element; only the first one is read.
		Element elementSites = (Element) element.getElementsByTagName("sites").item(0);
		// getElementsByTagName searches all descendants, not just direct children.
		NodeList lstSites = elementSites.getElementsByTagName("site");
		for (int i=0;i<lstSites.getLength();i++) {
			Element elementSite = (Element) lstSites.item(i);
			// A missing attribute comes back from DOM as an empty string, not null.
			SiteEntry site = new SiteEntry(elementSite.getAttribute("dir"),elementSite.getAttribute("description"));
			lstSite.add(site);
		}
		
		// Gets the list of configurations
		
		List<ConfigurationEntry> lstConfiguration = new ArrayList<ConfigurationEntry>();
		// As with sites, a configurations element is required and only the first is read.
		Element elementConfigurations = (Element) element.getElementsByTagName("configurations").item(0);
		NodeList lstConfigurations = elementConfigurations.getElementsByTagName("configuration");
		
		for (int i=0;i<lstConfigurations.getLength();i++) {
			Element elementConfiguration = (Element) lstConfigurations.item(i);
			String osName = elementConfiguration.getAttribute("os_type");
			String osArch = elementConfiguration.getAttribute("os_arch");
			String description = elementConfiguration.getAttribute("description");
			String link = elementConfiguration.getAttribute("link");
			// Entries keep document order, which AutomaticConfigurationChooser relies on for
			// first-match priority.
			lstConfiguration.add(new ConfigurationEntry(osName,osArch,description,link));
		}
		
		return new SitesAndConfigurations(lstSite,lstConfiguration);
	}
}
