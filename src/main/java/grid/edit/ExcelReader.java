/*
 * Reads text values from a pair of spreadsheets. A key workbook's first sheet holds key labels,
 * and a value workbook's first sheet holds data at the same cell positions. A key's row and column
 * are located in the key sheet and then read from the value sheet at those coordinates, so both
 * sheets must share one layout. Both sheets are loaded lazily on the first call and cached in
 * fields for later calls. Every cell is turned into text by one helper that understands only
 * string and numeric cells.
 */
package grid.edit;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class ExcelReader {

    /**
     * Path of the value workbook; the key workbook comes from sourceUrl or sourcePath.
     */
    private final String filePath;
    private final URL sourceUrl;
    private final String sourcePath;
    /**
     * Both sheets stay null until loadSheets first runs.
     */
    private Sheet valueSheet = null;
    private Sheet keySheet = null;

    public ExcelReader(String filePath, URL sourceUrl, String sourcePath) {
        this.filePath = filePath;
        this.sourceUrl = sourceUrl;
        this.sourcePath = sourcePath;
    }

    /**
     * Returns null when the key is absent or the value sheet has no row at the key's row. Returns
     * an empty string when the value cell is missing or is neither string nor numeric. Only
     * string-typed key cells are compared with the key.
     */
    public String lookupValue(String key) throws InvalidFormatException, IOException {
        loadSheets();

        String result = null;
        int firstRowNum = keySheet.getFirstRowNum();
        int lastRowNum = keySheet.getLastRowNum();
        int keyRowNum = -1;
        int keyCellNum = -1;

        // The labeled break stops at the first match in row-major order, so later duplicate labels
        // are ignored.
        OUTER: for (int rowNum = firstRowNum; rowNum <= lastRowNum; rowNum++) {
            Row row = keySheet.getRow(rowNum);
            if (row == null) {
                continue;
            }
            // getLastCellNum is one past the last cell index, hence the strict less-than.
            for (int cellNum = row.getFirstCellNum(); cellNum < row.getLastCellNum(); cellNum++) {
                Cell cell = row.getCell(cellNum);
                if (cell != null && cell.getCellType() == Cell.CELL_TYPE_STRING) {
                    String cellText = cellText(cell);
                    if (key.equals(cellText)) {
                        keyRowNum = rowNum;
                        keyCellNum = cellNum;
                        break OUTER;
                    }
                }
            }
        }

        if (keyRowNum != -1 && keyCellNum != -1) {
            Row valueRow = valueSheet.getRow(keyRowNum);
            if (valueRow == null) {
                return null;
            }

            Cell valueCell = valueRow.getCell(keyCellNum);
            result = cellText(valueCell);
        }
        return result;
    }

    /**
     * Builds one map per value-sheet row, holding only the keys whose cells have non-empty text.
     * Example: for keys [name, age] found in columns 0 and 3, a row with "Ann" in column 0 and an
     * empty column 3 yields {name=Ann}.
     */
    public List<HashMap<String, String>> readRows(List<String> keys) throws InvalidFormatException, IOException {
        loadSheets();
        int firstRowNum = keySheet.getFirstRowNum();
        int lastRowNum = keySheet.getLastRowNum();
        int keyRowNum = -1;
        HashMap<String, Integer> keyColNums = new HashMap<>();

        for (int rowNum = firstRowNum; rowNum <= lastRowNum; rowNum++) {
            Row row = keySheet.getRow(rowNum);
            if (row == null) {
                continue;
            }
            for (int cellNum = row.getFirstCellNum(); cellNum < row.getLastCellNum(); cellNum++) {
                Cell cell = row.getCell(cellNum);
                if (cell == null) {
                    continue;
                }

                String cellText = cellText(cell);
                // remember the column of each key
                for (String key : keys) {
                    if (key.equals(cellText)) {
                        // A later match overwrites an earlier one, so the last occurrence of a key
                        // label decides its column.
                        keyColNums.put(key, cellNum);
                    }
                }
                // keyRowNum ends up as the last row containing any key label, and the data scan
                // below begins there.
                if (keys.contains(cellText)) {
                    keyRowNum = rowNum;
                }
            }
        }

        int lastValueRowNum = valueSheet.getLastRowNum();
        List<HashMap<String, String>> results = new ArrayList<>();
        // The scan starts at the key row itself, so that row of the value sheet is read too. Rows
        // that produce no non-empty values are dropped below.
        for (int rowNum = keyRowNum; rowNum <= lastValueRowNum; rowNum++) {
            Row row = valueSheet.getRow(rowNum);
            HashMap<String, String> data = new HashMap<>();
            if (row == null) {
                continue;
            }

            for (String key : keys) {
                String value;
                if (keyColNums.containsKey(key)) {
                    int col = keyColNums.get(key);
                    Cell cell = row.getCell(col);
                    value = cellText(cell);
                } else {
                    value = "";
                }
                // Keys whose column was never found map to "", which is skipped like an empty
                // cell, so absent keys never appear in a row map.
                if (value == null || value.isEmpty()) {
                    continue;
                }
                data.put(key, value);

            }
            if (!data.isEmpty()) {
                results.add(data);
            }
        }

        return results;
    }

    /**
     * Returns at once when both sheets are cached. Otherwise it opens both workbooks and keeps the
     * first sheet of each.
     */
    private void loadSheets() throws InvalidFormatException, IOException {
        if (valueSheet != null && keySheet != null) {
            return;
        }
        try (InputStream is = openSource();
                Workbook keyWb = WorkbookFactory.create(is);
                FileInputStream fis = new FileInputStream(filePath);
                Workbook valueWb = WorkbookFactory.create(fis)) {
            valueSheet = valueWb.getSheetAt(0);
            keySheet = keyWb.getSheetAt(0);
        }

    }

    /**
     * String cells give their text. Numeric cells with a whole value give integer text, so 3.0
     * becomes "3". Other numbers keep double text, so 2.5 stays "2.5". Values beyond int range
     * fail the equality check and also keep double text. Null cells and other cell types give "".
     */
    private String cellText(Cell cell) {
        String result = "";
        if (cell != null) {
            if (cell.getCellType() == Cell.CELL_TYPE_STRING) {
                result = cell.getRichStringCellValue().getString();
            } else if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
                double dblValue = cell.getNumericCellValue();
                int intValue = (int) dblValue;
                if (intValue == dblValue) {
                    result = String.valueOf(intValue);
                } else {
                    result = "" + dblValue;
                }
            }
        }
        return result;
    }

    private InputStream openSource() throws IOException {
        InputStream is;
        // A non-null sourceUrl takes precedence over sourcePath.
        if (sourceUrl != null) {
            is = sourceUrl.openStream();
        } else {
            is = new FileInputStream(sourcePath);
        }
        return is;
    }

}
