package cn.lorrevo.mmp.common.siebel.util.extractor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class XmlExtractor<T> {
    /**
     * Anchors on the escaped opening tag of the node and its matching closing tag, so only the
     * value of that node is captured.
     */
    private static final String extractTemplate = "&lt;%1$s(?:\\s.*?)?&gt;(.*?)&lt;/%1$s&gt;";
    public abstract T extractData(String xml);

    String extractWith(String pattern, String rawData) {
        Pattern p = Pattern.compile(pattern);     // 定义正则表达式
        Matcher m = p.matcher(rawData);            // 定义要匹配的数据
        // Only the first match is returned; null means the tag was not found.
        return m.find()? m.group(1): null;
    }

    List<String> extractListWith(String pattern, String rawData) {
        List<String> results = new ArrayList<String>();
        Pattern p = Pattern.compile(pattern);     // 定义正则表达式
        Matcher m = p.matcher(rawData);            // 定义要匹配的数据
        // Collects every match in document order, giving an empty list when none exist.
        while (m.find()) {
            results.add(m.group(1));
        }
        return results;
    }

    String extract(String rawData, String node) {
        String pattern = String.format(extractTemplate , node);
        return extractWith(pattern, rawData);
    }

    List<String> extractList(String rawData, String node) {
        String pattern = String.format(extractTemplate , node);
        return extractListWith(pattern, rawData);
    }
}
