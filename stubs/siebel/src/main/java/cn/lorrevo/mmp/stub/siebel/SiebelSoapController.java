/*
 * Stands in for Siebel CRM's SOAP service: receives SOAP 1.1 posts on any path, picks the
 * operation from the SOAPAction header and wraps the handler's payload in a SOAP envelope.
 */
package cn.lorrevo.mmp.stub.siebel;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

@RestController
public class SiebelSoapController {

    private static final String ENVELOPE_START = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>";
    private static final String ENVELOPE_END = "</soapenv:Body></soapenv:Envelope>";

    private final SiebelOperations operations;

    public SiebelSoapController(SiebelOperations operations) {
        this.operations = operations;
    }

    @PostMapping(path = "/**")
    public ResponseEntity<String> soap(@RequestHeader(value = "SOAPAction", required = false) String soapAction,
                                       @RequestBody String body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        // A body that is not well-formed XML makes parse throw, so the reply comes from Spring's
        // error handling instead of a SOAP Fault envelope, which a SOAP 1.1 server returns for a
        // malformed request.
        Document request = factory.newDocumentBuilder().parse(new InputSource(new StringReader(body)));
        String action = soapAction == null ? "" : soapAction.replace("\"", "").trim();
        String payload = operations.handle(action, request.getDocumentElement());
        if (payload == null) {
            String fault = "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>Unknown SOAPAction "
                    + Reply.escape(action) + "</faultstring></soapenv:Fault>";
            return ResponseEntity.status(500).contentType(MediaType.TEXT_XML).body(ENVELOPE_START + fault + ENVELOPE_END);
        }
        return ResponseEntity.ok().contentType(MediaType.TEXT_XML).body(ENVELOPE_START + payload + ENVELOPE_END);
    }
}
