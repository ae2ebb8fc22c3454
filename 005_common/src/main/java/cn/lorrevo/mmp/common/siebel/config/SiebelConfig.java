/*
 * Holds three SOAP endpoint addresses bound from configuration; SiebelCNConnector reads
 * siebelSoapURI from here to point its template.
 */
package cn.lorrevo.mmp.common.siebel.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Bound from properties under "lorrevo.siebel"; each field maps to a key of the same name after
 * that prefix.
 */
@Component
@ConfigurationProperties(prefix = SiebelConfig.CONFIG_PREFIX)
public class SiebelConfig {
    /**
     * The annotation above uses this constant, so renaming it moves every bound key.
     */
    public static final String CONFIG_PREFIX = "lorrevo.siebel";
    /**
     * Read once at connector startup; setting it later does not change the URI already given to
     * the template.
     */
    private String siebelSoapURI;
    private String siebelSoapHKURI;
    private String siebelSoapMsgURI;

    public String getSiebelSoapURI() {
        return siebelSoapURI;
    }

    public void setSiebelSoapURI(String siebelSoapURI) {
        this.siebelSoapURI = siebelSoapURI;
    }

    public String getSiebelSoapHKURI() {
        return siebelSoapHKURI;
    }

    public void setSiebelSoapHKURI(String siebelSoapHKURI) {
        this.siebelSoapHKURI = siebelSoapHKURI;
    }

    public String getSiebelSoapMsgURI() {
        return siebelSoapMsgURI;
    }

    public void setSiebelSoapMsgURI(String siebelSoapMsgURI) {
        this.siebelSoapMsgURI = siebelSoapMsgURI;
    }
}
