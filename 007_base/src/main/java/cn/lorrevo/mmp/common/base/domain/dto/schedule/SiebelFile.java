/*
 * Maps one row of a 38-column CSV file to a bean whose every field is a string, using opencsv
 * bindings by header name and by column position (0 to 37). Lombok generates the getters,
 * equals/hashCode and toString; the hand-written setters return this so values can be chained. The
 * main method feeds this class to CsvUtil, which reads a zipped CSV in chunks of 6000 rows. Each
 * chunk is appended to a plain CSV file, and the loop repeats until CsvUtil's returned flag says
 * the input is done.
 */
package cn.lorrevo.mmp.common.base.domain.dto.schedule;

import cn.lorrevo.mmp.common.util.CsvUtil;

import com.opencsv.bean.CsvBindByName;
import com.opencsv.bean.CsvBindByPosition;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Lombok's equals and hashCode compare all 38 fields, so two rows with the same text in every
 * column count as equal and collapse into one entry when placed in a Set or used as map keys.
 */
@EqualsAndHashCode
@ToString
public class SiebelFile {

    /**
     * Each field carries two bindings, and opencsv applies whichever one matches the mapping
     * strategy its reader uses. Under header mapping, required = true makes opencsv reject a row
     * whose column is absent or empty. The position bindings set no required flag, so under
     * position mapping an empty cell is simply read into the field.
     */
    @Getter
    @CsvBindByName(required = true,column = "TXN_NUM")
    @CsvBindByPosition(position = 0)
    private String txnNum;

    /**
     * Positions must stay unique and follow the column order of the file; adding a field in the
     * middle means renumbering every later position, or values under position mapping shift into
     * the wrong fields.
     */
    @Getter
    @CsvBindByPosition(position = 1)
    @CsvBindByName(required = true,column = "STATUS_CD")
    private String statusCd;

    /**
     * This header name is written in camel case, unlike the upper-case names of every other
     * column; keep it in step with the header of the input file when editing.
     */
    @Getter
    @CsvBindByPosition(position = 2)
    @CsvBindByName(required = true,column = "organizationName")
    private String organizationName;

    @Getter
    @CsvBindByName(required = true,column = "MEM_NUM")
    @CsvBindByPosition(position = 3)
    private String memNum;

    @Getter
    @CsvBindByName(required = true,column = "PROG_NAME")
    @CsvBindByPosition(position = 4)
    private String progName;

    @Getter
    @CsvBindByName(required = true,column = "PROD_NAME")
    @CsvBindByPosition(position = 5)
    private String prodName;

    @Getter
    @CsvBindByName(required = true,column = "STORE_CODE")
    @CsvBindByPosition(position = 6)
    private String storeCode;

    @Getter
    @CsvBindByName(required = true,column = "STORE_BU")
    @CsvBindByPosition(position = 7)
    private String storeBu;

    /**
     * Amounts are kept as raw text, so reading does no numeric parsing or format check; any
     * conversion, and any failure on malformed numbers, happens wherever the value is later used.
     */
    @Getter
    @CsvBindByName(required = true,column = "AMT_VAL")
    @CsvBindByPosition(position = 8)
    private String amtVal;

    /**
     * Dates are stored as the literal text from the file with no parsing, so no date format is
     * enforced on read.
     */
    @Getter
    @CsvBindByName(required = true,column = "APPROVE_DT")
    @CsvBindByPosition(position = 9)
    private String approveDt;

    @Getter
    @CsvBindByName(required = true,column = "COMMENTS")
    @CsvBindByPosition(position = 10)
    private String comments;

    @Getter
    @CsvBindByName(required = true,column = "INTEGRATION_ID")
    @CsvBindByPosition(position = 11)
    private String integrationId;

    /**
     * Points arrive as text; callers that sum or compare them must parse the value first.
     */
    @Getter
    @CsvBindByName(required = true,column = "NUM_POINTS")
    @CsvBindByPosition(position = 12)
    private String numPoints;

    @Getter
    @CsvBindByName(required = true,column = "ORDER_NUM")
    @CsvBindByPosition(position = 13)
    private String orderNum;

    @Getter
    @CsvBindByName(required = true,column = "PNR_NAME")
    @CsvBindByPosition(position = 14)
    private String pnrName;

    @Getter
    @CsvBindByName(required = true,column = "PROCESS_COMMENT")
    @CsvBindByPosition(position = 15)
    private String processComment;

    @Getter
    @CsvBindByName(required = true,column = "PROCESS_DT")
    @CsvBindByPosition(position = 16)
    private String processDt;

    @Getter
    @CsvBindByName(required = true,column = "PTNR_PROC_DT")
    @CsvBindByPosition(position = 17)
    private String ptnrProcDt;

    @Getter
    @CsvBindByName(required = true,column = "PTNR_STATUS_CD")
    @CsvBindByPosition(position = 18)
    private String ptnrStatusCd;

    @Getter
    @CsvBindByName(required = true,column = "PYMT_TYPE_CD")
    @CsvBindByPosition(position = 19)
    private String pymtTypeCd;

    /**
     * Quantity and unit code are separate columns and are not checked against each other when a
     * row is read.
     */
    @Getter
    @CsvBindByName(required = true,column = "RDM_QTY")
    @CsvBindByPosition(position = 20)
    private String rdmQty;

    @Getter
    @CsvBindByName(required = true,column = "RDM_QTY_UOM_CD")
    @CsvBindByPosition(position = 21)
    private String rdmQtyUomCd;

    @Getter
    @CsvBindByName(required = true,column = "REASON_TXN")
    @CsvBindByPosition(position = 22)
    private String reasonTxn;

    @Getter
    @CsvBindByName(required = true,column = "REFUND_BASIS_CD")
    @CsvBindByPosition(position = 23)
    private String refundBasisCd;

    @Getter
    @CsvBindByName(required = true,column = "REFUND_PCT")
    @CsvBindByPosition(position = 24)
    private String refundPct;

    @Getter
    @CsvBindByName(required = true,column = "RFND_OVRD_CMNTS")
    @CsvBindByPosition(position = 25)
    private String rfndOvrdCmnts;

    @Getter
    @CsvBindByName(required = true,column = "RFND_OVRD_RSN_CD")
    @CsvBindByPosition(position = 26)
    private String rfndOvrdRsnCd;

    @Getter
    @CsvBindByName(required = true,column = "SUBMIT_DT")
    @CsvBindByPosition(position = 27)
    private String submitDt;

    @Getter
    @CsvBindByName(required = true,column = "SUB_STATUS_CD")
    @CsvBindByPosition(position = 28)
    private String subStatusCd;

    @Getter
    @CsvBindByName(required = true,column = "TO_MEM_NUM")
    @CsvBindByPosition(position = 29)
    private String toMemNum;

    @Getter
    @CsvBindByName(required = true,column = "TXN_CHANNEL_CD")
    @CsvBindByPosition(position = 30)
    private String txnChannelCd;

    @Getter
    @CsvBindByName(required = true,column = "TXN_DT")
    @CsvBindByPosition(position = 31)
    private String txnDt;

    @Getter
    @CsvBindByName(required = true,column = "TYPE_CD")
    @CsvBindByPosition(position = 32)
    private String typeCd;

    @Getter
    @CsvBindByName(required = true,column = "SUB_TYPE_CD")
    @CsvBindByPosition(position = 33)
    private String subTypeCd;

    @Getter
    @CsvBindByName(required = true,column = "VOUCHER_QTY")
    @CsvBindByPosition(position = 34)
    private String voucherQty;

    /**
     * Whatever is in this column is copied verbatim and would appear in toString output, since
     * Lombok's toString includes every field.
     */
    @Getter
    @CsvBindByName(required = true,column = "CARD_NUM")
    @CsvBindByPosition(position = 35)
    private String cardNum;

    @Getter
    @CsvBindByName(required = true,column = "OWNER_LOGIN")
    @CsvBindByPosition(position = 36)
    private String ownerLogin;

    @Getter
    @CsvBindByName(required = true,column = "OWNER_LOGIN_DOMAIN")
    @CsvBindByPosition(position = 37)
    private String ownerLoginDomain;

    /**
     * Unlike Lombok's default setters, which return void, these setters return the same instance,
     * so a row can be built in one chained expression such as new
     * SiebelFile().setTxnNum(a).setStatusCd(b).
     */
    public SiebelFile setTxnNum(String txnNum) {
        this.txnNum = txnNum;
        return this;
    }

    public SiebelFile setStatusCd(String statusCd) {
        this.statusCd = statusCd;
        return this;
    }

    public SiebelFile setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
        return this;
    }

    public SiebelFile setMemNum(String memNum) {
        this.memNum = memNum;
        return this;
    }

    public SiebelFile setProgName(String progName) {
        this.progName = progName;
        return this;
    }

    public SiebelFile setProdName(String prodName) {
        this.prodName = prodName;
        return this;
    }

    public SiebelFile setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public SiebelFile setStoreBu(String storeBu) {
        this.storeBu = storeBu;
        return this;
    }

    public SiebelFile setAmtVal(String amtVal) {
        this.amtVal = amtVal;
        return this;
    }

    public SiebelFile setApproveDt(String approveDt) {
        this.approveDt = approveDt;
        return this;
    }

    public SiebelFile setComments(String comments) {
        this.comments = comments;
        return this;
    }

    public SiebelFile setIntegrationId(String integrationId) {
        this.integrationId = integrationId;
        return this;
    }

    public SiebelFile setNumPoints(String numPoints) {
        this.numPoints = numPoints;
        return this;
    }

    public SiebelFile setOrderNum(String orderNum) {
        this.orderNum = orderNum;
        return this;
    }

    public SiebelFile setPnrName(String pnrName) {
        this.pnrName = pnrName;
        return this;
    }

    public SiebelFile setProcessComment(String processComment) {
        this.processComment = processComment;
        return this;
    }

    public SiebelFile setProcessDt(String processDt) {
        this.processDt = processDt;
        return this;
    }

    public SiebelFile setPtnrProcDt(String ptnrProcDt) {
        this.ptnrProcDt = ptnrProcDt;
        return this;
    }

    public SiebelFile setPtnrStatusCd(String ptnrStatusCd) {
        this.ptnrStatusCd = ptnrStatusCd;
        return this;
    }

    public SiebelFile setPymtTypeCd(String pymtTypeCd) {
        this.pymtTypeCd = pymtTypeCd;
        return this;
    }

    public SiebelFile setRdmQty(String rdmQty) {
        this.rdmQty = rdmQty;
        return this;
    }

    public SiebelFile setRdmQtyUomCd(String rdmQtyUomCd) {
        this.rdmQtyUomCd = rdmQtyUomCd;
        return this;
    }

    public SiebelFile setReasonTxn(String reasonTxn) {
        this.reasonTxn = reasonTxn;
        return this;
    }

    public SiebelFile setRefundBasisCd(String refundBasisCd) {
        this.refundBasisCd = refundBasisCd;
        return this;
    }

    public SiebelFile setRefundPct(String refundPct) {
        this.refundPct = refundPct;
        return this;
    }

    public SiebelFile setRfndOvrdCmnts(String rfndOvrdCmnts) {
        this.rfndOvrdCmnts = rfndOvrdCmnts;
        return this;
    }

    public SiebelFile setRfndOvrdRsnCd(String rfndOvrdRsnCd) {
        this.rfndOvrdRsnCd = rfndOvrdRsnCd;
        return this;
    }

    public SiebelFile setSubmitDt(String submitDt) {
        this.submitDt = submitDt;
        return this;
    }

    public SiebelFile setSubStatusCd(String subStatusCd) {
        this.subStatusCd = subStatusCd;
        return this;
    }

    public SiebelFile setToMemNum(String toMemNum) {
        this.toMemNum = toMemNum;
        return this;
    }

    public SiebelFile setTxnChannelCd(String txnChannelCd) {
        this.txnChannelCd = txnChannelCd;
        return this;
    }

    public SiebelFile setTxnDt(String txnDt) {
        this.txnDt = txnDt;
        return this;
    }

    public SiebelFile setTypeCd(String typeCd) {
        this.typeCd = typeCd;
        return this;
    }

    public SiebelFile setSubTypeCd(String subTypeCd) {
        this.subTypeCd = subTypeCd;
        return this;
    }

    public SiebelFile setVoucherQty(String voucherQty) {
        this.voucherQty = voucherQty;
        return this;
    }

    public SiebelFile setCardNum(String cardNum) {
        this.cardNum = cardNum;
        return this;
    }

    public SiebelFile setOwnerLogin(String ownerLogin) {
        this.ownerLogin = ownerLogin;
        return this;
    }

    /**
     * Last field setter; it pairs with position 37, the final column of a row.
     */
    public SiebelFile setOwnerLoginDomain(String ownerLoginDomain) {
        this.ownerLoginDomain = ownerLoginDomain;
        return this;
    }

    // Reads the zipped CSV in batches of 6000 rows and appends each batch to a plain CSV file
    public static void main(String[] args) {
        // Holds how many rows earlier passes have already taken; it is passed to the reader as the
        // row offset for the next chunk.
        int skipline = 0;
        boolean finish = false;
        // The loop stops only once the reader's Boolean comes back true; no other condition breaks
        // it.
        while (!finish) {
            // Each call opens the zip again and reads up to 6000 rows after skipline rows,
            // returning the parsed rows on the left and the finished flag on the right.
            Pair<List<SiebelFile>, Boolean> listBooleanPair = CsvUtil.readZipCsvSpilt("/Users/example/OneDrive/工作/PROJECT/大会员/各种文件格式/批量调分/WSB处理后传给siebel的文件/LOYTXN_WTCCN_ADJ_20201103.zip", skipline, 6000, SiebelFile.class);
            List<SiebelFile> left = listBooleanPair.getLeft();
            // The batch is written before the flag is examined, so the final, possibly shorter
            // chunk is still written out on the pass that ends the loop.
            CsvUtil.list2csv(left, "/Users/example/OneDrive/工作/PROJECT/大会员/各种文件格式/批量调分/WSB处理后传给siebel的文件/LOYTXN_WTCCN_ADJ_20201103.csv",true);
            finish = listBooleanPair.getRight();
            // The offset grows by the fixed chunk size, not by the number of rows actually
            // returned. For example, after three passes skipline is 18000, so the fourth call
            // starts at row 18000. This 6000 must stay equal to the batch size in the read call,
            // or rows are skipped or read twice.
            skipline += 6000;
        }
    }
}
