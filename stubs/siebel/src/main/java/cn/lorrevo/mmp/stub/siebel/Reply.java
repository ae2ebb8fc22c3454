/*
 * Stands in for Siebel CRM's SOAP service: builds the business message of a reply. Siebel sends
 * it as escaped XML text inside the SOAP payload, one element per line, which is the form the
 * connectors' regular-expression extractors read.
 */
package cn.lorrevo.mmp.stub.siebel;

public class Reply {

    private final StringBuilder lines = new StringBuilder("\n<SiebelMessage>\n");

    public static Reply of(String code, String responseCode) {
        return new Reply().line("Code", code).line("Responsecode", responseCode);
    }

    public static Reply success() {
        return of("successful", "00");
    }

    public static Reply notFound() {
        return of("Card not found", "SBL-BPR-00120 SBL-BPR-00169");
    }

    /**
     * One element on its own line; a null value leaves the element out.
     */
    public Reply line(String tag, Object value) {
        if (value != null) {
            lines.append('<').append(tag).append('>').append(escape(String.valueOf(value)))
                    .append("</").append(tag).append(">\n");
        }
        return this;
    }

    public Reply raw(String xmlLine) {
        lines.append(xmlLine).append('\n');
        return this;
    }

    /**
     * The SOAP payload: the message as text of ns:SiebelMessage in ns:{operation}_Output.
     */
    public String toPayload(String operation) {
        String message = lines.toString() + "</SiebelMessage>\n";
        return "<ns:" + operation + "_Output xmlns:ns=\"urn:lorrevo:siebel\"><ns:SiebelMessage>"
                + escape(message) + "</ns:SiebelMessage></ns:" + operation + "_Output>";
    }

    public static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
