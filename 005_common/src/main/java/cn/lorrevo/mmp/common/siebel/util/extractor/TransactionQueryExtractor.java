/*
 * Builds a TransactionQueryResult from an entity-escaped transaction query reply. Member fields
 * and the point and sale columns come from the inherited regex helpers, which collect every
 * occurrence of an escaped tag in document order. Points and sales are then rebuilt by pairing
 * those lists by index. Earn points take another route: the EarnPoints block is unescaped, cut out
 * and passed to XmlUtil as a list of maps, and only entries whose product carries the Lorrevo One
 * Pass prefix are kept. A missing member node leaves that field null.
 */
package cn.lorrevo.mmp.common.siebel.util.extractor;

import cn.lorrevo.mmp.common.siebel.model.TransactionQueryResult;
import cn.lorrevo.mmp.common.siebel.model.crm.EarnPoint;
import cn.lorrevo.mmp.common.siebel.model.crm.MemberPoint;
import cn.lorrevo.mmp.common.siebel.model.crm.MemberSale;
import cn.lorrevo.mmp.common.siebel.util.XmlUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class TransactionQueryExtractor extends XmlExtractor<TransactionQueryResult> {
	private static final Logger logger = LoggerFactory.getLogger(TransactionQueryExtractor.class);

	@Override
	public TransactionQueryResult extractData(String xml) {
		TransactionQueryResult queryResult = new TransactionQueryResult();
		queryResult.setMemberNumber(extract(xml, "MemberNumber"));
		queryResult.setPersonalTitle(extract(xml, "PersonalTitle"));
		queryResult.setBirthday(extract(xml, "BirthDate"));
		queryResult.setMobilePhone(extract(xml, "MobilePhone"));
		queryResult.setFirstName(extract(xml, "FirstName"));
		queryResult.setLastName(extract(xml, "LastName"));

		// Pairs ExpirationDate and PointItemValue by position, so the value list must hold at
		// least as many entries as the date list; a pair with either side empty is dropped.
		List<String> expirationDates = extractList(xml, "ExpirationDate");
		List<String> pointItemValues = extractList(xml, "PointItemValue");
		for (int i = 0; i < expirationDates.size(); i++) {
			String expirationDate = expirationDates.get(i);
			String pointItemValue = pointItemValues.get(i);
			if (StringUtils.isNotEmpty(expirationDate) && StringUtils.isNotEmpty(pointItemValue)) {
				queryResult.getMemberPoints().add(new MemberPoint(expirationDate, pointItemValue));
			}
		}

		List<String> orderNums = extractList(xml, "OrderNum");
		List<String> salesAmounts = extractList(xml, "SalesAmount");
		List<String> salesDates = extractList(xml, "SalesDate");
		// Empty or non-numeric store values become null, so each store keeps its order's position.
		List<String> salesStores = filterStoreName(extractList(xml, "SalesStore"));
		List<String> salesStoreNames = extractList(xml, "SalesStoreName");
		List<String> earnValues = extractList(xml, "EarnValue");
		List<String> rdmValues = extractList(xml, "RdmValue");
		List<String> custOrderNums = extractList(xml, "CustOrderNum");

		// Every sale column is read at the OrderNum index, so each list must be at least as long
		// as orderNums; an empty numeric field becomes null, while a non-empty, non-numeric one
		// throws NumberFormatException out of extractData.
		for (int i = 0; i < orderNums.size(); i++) {
			MemberSale sale = new MemberSale();
			String custOrderNum = custOrderNums.get(i);
			sale.setCustOrderNum(StringUtils.isEmpty(custOrderNum) ? null : Long.valueOf(custOrderNum));
			sale.setOrderNum(orderNums.get(i));
			String salesAmount = salesAmounts.get(i);
			sale.setSalesAmount(StringUtils.isEmpty(salesAmount) ? null : Double.valueOf(salesAmount));
			sale.setSalesDate(salesDates.get(i));
			String salesStore = salesStores.get(i);
			sale.setSalesStore(StringUtils.isEmpty(salesStore) ? null : Long.valueOf(salesStore));
			sale.setSalesStoreName(salesStoreNames.get(i));
			String earnValue = earnValues.get(i);
			sale.setEarnValue(StringUtils.isEmpty(earnValue) ? null : Long.valueOf(earnValue));
			String rdmValue = rdmValues.get(i);
			sale.setRdmValue(StringUtils.isEmpty(rdmValue) ? null : Long.valueOf(rdmValue));
			queryResult.getSales().add(sale);
		}

		// The list is declared outside the try, so if parsing fails midway, the entries added
		// before the exception are still set on the result.
		List<EarnPoint> earnPoints = new ArrayList<EarnPoint>();
		try {
			List<Map> list = getEarnPointsList(xml);
			
			if (null!=list) {
				for (int i = 0; i < list.size(); i++) {
					Map node = list.get(i);
					
					String pattern = "Lorrevo One Pass";
					String patternTransferName = "海外积分";
					
					String prodName = String.valueOf(node.get("ProdName"));
					if (null!=prodName) {
						prodName = prodName.trim();
					}
					
					//前缀为 Lorrevo One Pass 
					if (null!=prodName && 0 == prodName.indexOf(pattern)) {
						prodName = prodName.replace(pattern, patternTransferName);
						prodName = prodName.replace(" - ", "-");
						
						
						Long earnPointValue = null;
						// A missing or non-numeric EarnPointValue leaves the value null instead of
						// dropping the entry; String.valueOf turns a missing key into the text
						// "null", which parseLong rejects.
						try {
							String earnPointValueString = String.valueOf(node.get("EarnPointValue"));
							earnPointValue = Long.parseLong(earnPointValueString);
						}catch(Exception e) {
							earnPointValue = null;
						}
						
						String earnPointDate = String.valueOf(node.get("EarnPointDate"));
						EarnPoint earnPoint = new EarnPoint(prodName, earnPointValue, earnPointDate);
						earnPoints.add(earnPoint);
					}
				}
			}else {
				logger.error("SiebelMessage/Body/EarnPoints empty...");
			}
			
			
		}catch(Exception e) {
			logger.error("SiebelMessage/Body/EarnPoints error :" , e);
		}
		
		queryResult.setEarnPoints(earnPoints);

		return queryResult;
	}

	/**
	 * Unescapes the reply, removes line breaks and keeps only the text between the first
	 * EarnPoints opening tag and the next closing tag, then rewraps it, e.g.
	 * "a&lt;EarnPoints&gt;X&lt;/EarnPoints&gt;b" becomes "<EarnPoints>X</EarnPoints>". The front
	 * cut is skipped unless the opening tag is found past position zero, and the back cut is
	 * skipped when no closing tag is found.
	 */
	private List getEarnPointsList(String xml) throws UnsupportedEncodingException, XPathExpressionException, ParserConfigurationException, SAXException, IOException {
		List list = new ArrayList<Map>();
		String xmlNew = null;


		xmlNew = xml.replace("&gt;", ">");
		xmlNew = xmlNew.replace("&lt;", "<");

		xmlNew = xmlNew.replace("\r\n", "");
		xmlNew = xmlNew.replace("\n", "");
		xmlNew = xmlNew.replace("\r", "");

		String startString = "<EarnPoints>";
		String endString = "</EarnPoints>";

		int indexStart = xmlNew.indexOf(startString);
		if (indexStart > 0) {
			xmlNew = xmlNew.substring(indexStart + startString.length());
		}

		int indexEnd = xmlNew.indexOf(endString);
		if (indexEnd >= 0) {
			xmlNew = xmlNew.substring(0, indexEnd);
		}

		xmlNew = startString + xmlNew + endString;

		
		list = XmlUtil.xmltoList(xmlNew);

		return list;

	}

	private List<String> filterStoreName(List<String> storeNames) {
		List<String> result = new ArrayList<String>();
		for (String storeName : storeNames) {
			// isNumeric accepts digits only, so "-12" or "12.5" also become null here.
			if (StringUtils.isNotEmpty(storeName) && StringUtils.isNumeric(storeName)) {
				result.add(storeName);
			} else {
				result.add(null);
			}
		}
		return result;
	}

}
