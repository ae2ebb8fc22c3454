/*
 * Reads CSV records out of a zip in pages and writes bean lists to CSV files through OpenCSV. Each
 * read call reopens the zip and scans from the start, so paging means raising skipLine until the
 * returned flag is true.
 */
package cn.lorrevo.mmp.common.util;

import com.opencsv.bean.CsvToBean;
import com.opencsv.bean.CsvToBeanBuilder;
import com.opencsv.bean.StatefulBeanToCsvBuilder;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.lang3.tuple.Pair;

/**
 * csv 读写
 */
public class CsvUtil {

    /**
     * 读取zip中第一个csv文件, 跳过前 skipLine 条记录后最多读取 size 条
     *
     * @return 左: 读取的记录; 右: 是否已读完
     */
    public static <T> Pair<List<T>, Boolean> readZipCsvSpilt(String zipPath, int skipLine, int size, Class<T> clazz) {
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            // Only the first entry is read; an empty zip throws NoSuchElementException, which
            // surfaces as IllegalStateException.
            ZipEntry entry = zipFile.entries().nextElement();
            try (InputStreamReader reader = new InputStreamReader(zipFile.getInputStream(entry), StandardCharsets.UTF_8)) {
                CsvToBean<T> csvToBean = new CsvToBeanBuilder<T>(reader).withType(clazz).build();
                Iterator<T> iterator = csvToBean.iterator();
                for (int i = 0; i < skipLine && iterator.hasNext(); i++) {
                    iterator.next();
                }
                List<T> list = new ArrayList<>();
                // Example: skipLine 100 and size 50 on 120 records skips 100, reads 20 and returns
                // true.
                while (list.size() < size && iterator.hasNext()) {
                    list.add(iterator.next());
                }
                // The flag is true when no record remains after this page, including when exactly
                // size records were left.
                return Pair.of(list, !iterator.hasNext());
            }
        } catch (Exception e) {
            throw new IllegalStateException("read csv failed: " + zipPath, e);
        }
    }

    /**
     * 写入csv文件
     *
     * @param append 是否追加到已有文件
     */
    public static <T> void list2csv(List<T> list, String path, boolean append) {
        // With append true FileWriter keeps the existing content, so the length check below still
        // sees the old file size.
        try (Writer writer = new FileWriter(path, append)) {
            StringWriter buffer = new StringWriter();
            new StatefulBeanToCsvBuilder<T>(buffer).build().write(list);
            String csv = buffer.toString();
            // If the text has no newline, indexOf gives -1 and substring(0) keeps all of it.
            if (append && new File(path).length() > 0) {
                // 追加到已有文件时不再重复写表头
                csv = csv.substring(csv.indexOf('\n') + 1);
            }
            writer.write(csv);
        } catch (Exception e) {
            throw new IllegalStateException("write csv failed: " + path, e);
        }
    }
}
