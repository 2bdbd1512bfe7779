/*
 * Feeds an inline list with one site and eight configurations to XmlToConfigurationList.convert.
 * It then checks the size of both lists and the first configuration's OS name.
 */
package valtetra.configuration;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.junit.Assert;
import org.junit.Test;
import org.xml.sax.SAXException;

/**
 * Tests the conversion from XML to configuration list
 *
 */
public class XmlToConfigurationListTest {
	/**
	 * Test method for 'valtetra.configuration.XmlToConfigurationList.convert(String)'
	 * @throws IOException 
	 * @throws SAXException 
	 * @throws ParserConfigurationException 
	 */
	@Test
	public void testConvert() throws ParserConfigurationException, SAXException, IOException  {
		// Tabs sit between the elements as text nodes; getElementsByTagName returns only elements,
		// so they do not change the counts below.
		SitesAndConfigurations list = XmlToConfigurationList.convert("<installer>"+
"\t<sites>"+
"\t\t<site dir=\"http://mirror.yoxos-eclipse-distribution.de/eclipse.org/eclipse/downloads/drops/R-3.3.1.1-200710231652/\"/>"+
"\t</sites>"+
"\t<configurations>"+
"\t\t<configuration os_type=\"Windows.*\" os_arch=\"x86\" description=\"Windows 32 bits\" link=\"swt-3.3.1.1-win32-win32-x86.zip\"/>"+
"\t\t<configuration os_type=\"Linux\" os_arch=\"x86\" description=\"Linux on Intel 32 bits\" link=\"swt-3.3.1.1-gtk-linux-x86.zip\"/>"+
"\t\t<configuration os_type=\"Linux\" os_arch=\".*64\" description=\"Linux on Intel 64 bits\" link=\"swt-3.3.1.1-gtk-linux-x86_64.zip\"/>"+
"\t\t<configuration os_type=\"Linux\" os_arch=\"ppc\" description=\"Linux on PowerPC\" link=\"swt-3.3.1.1-gtk-linux-ppc.zip\"/>"+
"\t\t<configuration os_type=\"SunOS\" os_arch=\".*\" description=\"Solaris\" link=\"dropFile=swt-3.3.1.1-gtk-solaris-sparc.zip\"/>"+
"\t\t<configuration os_type=\"QNX\" os_arch=\".*\" description=\"QNX\" link=\"swt-3.3.1.1-photon-qnx-x86.zip\"/>"+
"\t\t<configuration os_type=\"AIX\" os_arch=\".*\" description=\"AIX\" link=\"swt-3.3.1.1-motif-aix-ppc.zip\"/>"+
"\t\t<configuration os_type=\"Mac OSX\" os_arch=\".*\" description=\"Mac OSX\" link=\"swt-3.3.1.1-carbon-macosx.zip\"/>"+
"\t</configurations>"+
"</installer>"
);
		
		// Configurations are collected in document order, so the Windows entry is at index 0.
		Assert.assertEquals(list.getConfigurations().size(), 8);
		// The OS name comes back as the raw pattern Windows.*, neither anchored nor compiled;
		// anchoring happens later in ConfigurationMatcher.
		Assert.assertEquals(list.getConfigurations().get(0).getOsName(),"Windows.*");
		Assert.assertEquals(list.getSites().size(), 1);
	}
}
