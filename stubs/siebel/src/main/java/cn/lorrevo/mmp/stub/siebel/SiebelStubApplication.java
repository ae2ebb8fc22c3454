/*
 * Stands in for Siebel CRM's SOAP service: a small in-memory server that answers the requests
 * the mmp Siebel connectors (005_common) send, in the reply forms their extractors parse.
 */
package cn.lorrevo.mmp.stub.siebel;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class SiebelStubApplication {

    public static void main(String[] args) {
        SpringApplication.run(SiebelStubApplication.class, args);
    }
}
