/*
 * Round-trips small xlsx workbooks built in a temporary folder. ExcelExporter fills a template's
 * placeholder cells from bean maps into a named output sheet. ExcelReader reads values back by
 * pairing cells with the keys that sit at the same position in a keys workbook.
 */
package grid.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExcelTest {

    @TempDir
    Path folder;

    /**
     * A workbook with one sheet; each row is given as its cells, a null leaving a cell out.
     */
    Path workbook(String name, String sheetName, Object[]... rows) throws IOException {
        Path path = folder.resolve(name);
        try (Workbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(path.toFile())) {
            Sheet sheet = wb.createSheet(sheetName);
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    Object value = rows[r][c];
                    // Numbers become numeric cells through doubleValue, so 3 and 2.5 are both
                    // stored as doubles; any other non-null value must be a String or the cast
                    // fails.
                    if (value instanceof Number) {
                        row.createCell(c).setCellValue(((Number) value).doubleValue());
                    } else if (value != null) {
                        row.createCell(c).setCellValue((String) value);
                    }
                }
            }
            wb.write(out);
        }
        return path;
    }

    String cell(Path path, String sheetName, int row, int column) throws Exception {
        try (InputStream in = new FileInputStream(path.toFile()); Workbook wb = WorkbookFactory.create(in)) {
            // Cell.toString gives the cell's display text, so a numeric 3 reads back as "3.0". A
            // row or cell that does not exist fails here with a NullPointerException.
            return wb.getSheet(sheetName).getRow(row).getCell(column).toString();
        }
    }

    @Test
    void exportFillsTheTemplate() throws Exception {
        // The template holds ${title} at row 0 column 0 and ${count} at row 1 column 1, with the
        // first cell of row 1 left out.
        Path template = workbook("template.xlsx", "Template", new Object[] { "${title}" }, new Object[] { null, "${count}" });
        Path output = folder.resolve("out.xlsx");
        List<Map<String, Object>> beans = List.of(new HashMap<>(Map.of("title", "Report", "count", 3)));

        new ExcelExporter(output.toString(), null, template.toString()).export(List.of("Template"), List.of("Out"), beans);
        assertEquals("Report", cell(output, "Out", 0, 0));
        assertEquals("3.0", cell(output, "Out", 1, 1));

        // Deleting the output first shows that the second export writes it anew, this time taking
        // the template from a URL with an empty path string.
        Files.delete(output);
        new ExcelExporter(output.toString(), template.toUri().toURL(), "").export(List.of("Template"), List.of("Out"), beans);
        assertEquals("Report", cell(output, "Out", 0, 0));
    }

    @Test
    void exportRefusesAMissingSheetOrAnEmptyTemplateAndKeepsThePreviousOutput() throws Exception {
        Path template = workbook("template.xlsx", "Template", new Object[] { "${title}" });
        Path previous = workbook("out.xlsx", "Old", new Object[] { "kept" });
        String output = previous.toString();
        // The template has no sheet named Missing, so export throws InvalidFormatException.
        assertThrows(InvalidFormatException.class, () -> new ExcelExporter(output, null, template.toString())
                .export(List.of("Missing"), List.of("Out"), List.of(new HashMap<>())));
        Path empty = Files.createFile(folder.resolve("empty.xlsx"));
        // A zero-byte file is not a workbook, which also ends in InvalidFormatException.
        assertThrows(InvalidFormatException.class, () -> new ExcelExporter(output, null, empty.toString())
                .export(List.of("Template"), List.of("Out"), List.of(new HashMap<>())));
        // Both failures leave the existing output file untouched, so its Old sheet still reads
        // "kept".
        assertEquals("kept", cell(previous, "Old", 0, 0));
    }

    @Test
    void readBackThroughTheTemplatesKeys() throws Exception {
        Path keys = workbook("keys.xlsx", "Template",
                new Object[] { "title" },
                new Object[] {},
                new Object[] { "name", "qty" });
        Path values = workbook("values.xlsx", "Out",
                new Object[] { "Report" },
                new Object[] {},
                new Object[] { "apple", 3 },
                new Object[] { "pear", 2.5 },
                new Object[] { "" },
                new Object[] { null, 7 });
        // Keys and values sit at matching positions: title at row 0 column 0 pairs with Report,
        // and qty at row 2 column 1 pairs with 3.
        ExcelReader reader = new ExcelReader(values.toString(), null, keys.toString());

        assertEquals("Report", reader.lookupValue("title"));
        // The numeric 3 comes back as "3", not "3.0" as Cell.toString prints it, while 2.5 keeps
        // its fraction.
        assertEquals("3", reader.lookupValue("qty"));
        assertNull(reader.lookupValue("missing"));
        // Rows are read from row 2, where the name and qty keys sit, downward. apple and pear give
        // full maps, the row holding only an empty string gives none, and the row with no name
        // cell gives a map with qty alone.
        assertEquals(List.of(Map.of("name", "apple", "qty", "3"), Map.of("name", "pear", "qty", "2.5"), Map.of("qty", "7")),
                reader.readRows(List.of("name", "qty")));
    }

}
