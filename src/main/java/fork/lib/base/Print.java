package fork.lib.base;

import java.util.Map;

public class Print {

    /**
     * Prints each key and its value, a pair a line.
     */
    public static void map(Map map) {
        for (Object k : map.keySet()) {
            System.out.println(k + "\t" + map.get(k));
        }
    }
}
