/*
 * Collects session settings in the order they are added; duplicates and null are kept as given.
 */
package cameraimpl;

import java.util.ArrayList;
import java.util.List;

public class ConfigValidator {
    public final List<SessionSettings> configs = new ArrayList<>();

    public void add(SessionSettings config) {
        this.configs.add(config);
    }
}
