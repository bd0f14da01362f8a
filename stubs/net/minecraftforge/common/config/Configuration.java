// Stand-in for Forge 1.7.10's config file, part of the host: "# comment" and "category.name=value"
// lines, in UTF-8.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public class Configuration
{
    public static final String CATEGORY_GENERAL = "general";

    private final File file;
    private final Properties values = new Properties();
    private final StringBuilder saved = new StringBuilder();

    /** Reads the file when it exists. */
    public Configuration(File file)
    {
        this.file = file;
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                values.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** The file's value, else the default; save writes either back. */
    public String getString(String name, String category, String defaultValue, String comment)
    {
        String value = values.getProperty(category + "." + name, defaultValue);
        saved.append("# ").append(comment).append('\n').append(category).append('.').append(name).append('=').append(value).append('\n');
        return value;
    }

    public void save()
    {
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            // Only keys read through getString are written; Forge also keeps the file's other
            // entries.
            Files.write(file.toPath(), saved.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
