/*
 * Fills a spreadsheet template with bean data and writes the result to a file. The template comes
 * from a local path when one is given, and otherwise from a URL. The workbook is checked for every
 * requested sheet name before JETT transforms it, and the output file is written only after a
 * successful transform. POI's empty-file and encrypted-document exceptions are rethrown as
 * InvalidFormatException, so callers handle a single format error type.
 */
package grid.edit;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import net.sf.jett.transform.ExcelTransformer;

import org.apache.poi.EmptyFileException;
import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class ExcelExporter {

    private final String outputPath;
    private final URL templateUrl;
    private final String templatePath;

    public ExcelExporter(String outputPath, URL templateUrl, String templatePath) {
        this.outputPath = outputPath;
        this.templateUrl = templateUrl;
        this.templatePath = templatePath;
    }

    /**
     * The three lists are handed to the transformer positionally. A sheet name missing from the
     * template aborts the export before any transformation or output happens.
     */
    public void export(List<String> sheetNames, List<String> beanNames, List<Map<String, Object>> beans)
            throws IOException, InvalidFormatException {
        try {
            try (InputStream is = openTemplate();
                    Workbook wb = WorkbookFactory.create(is)) {
                // verify all sheet names
                for (String name : sheetNames) {
                    if (wb.getSheetIndex(name) < 0) {
                        throw new InvalidFormatException("Template Sheet \"" + name + "\" not found!");
                    }
                }
                ExcelTransformer transformer = new ExcelTransformer();
                transformer.transform(wb, sheetNames, beanNames, beans);
                // The output is opened only now, so a failed export leaves a previous file as it was.
                try (FileOutputStream fos = new FileOutputStream(outputPath)) {
                    wb.write(fos);
                }
            }
        } catch (EmptyFileException | EncryptedDocumentException e) {
            // The original POI exception is kept as the cause, and its message is reused.
            throw new InvalidFormatException(e.getMessage(), e);
        }
    }

    private InputStream openTemplate() throws FileNotFoundException, IOException {
        InputStream is;
        // A null or empty templatePath selects the URL; a non-empty path always wins over the URL.
        if (templatePath == null || templatePath.isEmpty()) {
            is = templateUrl.openStream();
        } else {
            is = new FileInputStream(templatePath);
        }
        return is;
    }
}
