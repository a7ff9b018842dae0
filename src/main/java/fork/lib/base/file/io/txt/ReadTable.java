/*
 * Loads a text file into a Table of strings: the constructor reads the file line by line and
 * appends each line's tab-separated cells as one row, and getTable returns that same Table.
 */
package fork.lib.base.file.io.txt;

import fork.lib.base.collection.Table;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads a tab-separated text file, a row a line.
 */
public class ReadTable {
    protected Table<String> tab = new Table<>();

    public ReadTable(File f) throws Exception {
        try (BufferedReader br = new BufferedReader(new FileReader(f))) {
            String l;
            while ((l = br.readLine()) != null) {
                // The -1 limit keeps trailing empty cells, so a line ending in a tab still yields
                // an empty last cell.
                tab.add(new ArrayList<>(Arrays.asList(l.split("\t", -1))));
            }
        }
    }

    public Table<String> getTable() {
        return tab;
    }
}
