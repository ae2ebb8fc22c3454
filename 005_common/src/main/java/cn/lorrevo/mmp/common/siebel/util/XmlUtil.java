/*
 * Parses an XML string into a list with one ordered map per element child of the root, mapping
 * each grandchild element's name to its text. The document is parsed once and the two levels are
 * walked directly.
 */
package cn.lorrevo.mmp.common.siebel.util;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlUtil {

    /**
     * Reads each child element of the root as one map from its child element names to their text.
     */
    public static List<Map<String, String>> xmltoList(String xml) throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Any document with a DOCTYPE declaration is rejected, and parse throws SAXException
        // instead of returning a list.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Element root = factory.newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getDocumentElement();
        List<Map<String, String>> list = new ArrayList<>();
        // Text, whitespace and comment nodes between records are skipped. A root with no element
        // children gives an empty list, not null.
        for (Node item = root.getFirstChild(); item != null; item = item.getNextSibling()) {
            if (item.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Map<String, String> map = new LinkedHashMap<>();
            NodeList fields = item.getChildNodes();
            for (int i = 0; i < fields.getLength(); i++) {
                if (fields.item(i).getNodeType() == Node.ELEMENT_NODE) {
                    // getTextContent joins the text of all descendants, so nested elements are
                    // flattened into one string. A repeated name replaces the earlier value but
                    // keeps its first position. For example, <r><row><a>1</a><b>2</b></row></r>
                    // gives [{a=1, b=2}].
                    map.put(fields.item(i).getNodeName(), fields.item(i).getTextContent());
                }
            }
            list.add(map);
        }
        return list;
    }
}
