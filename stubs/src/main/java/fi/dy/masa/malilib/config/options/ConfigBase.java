// Stand-in for malilib's ConfigBase, written from this mod's calls: an option's name and comment.
package fi.dy.masa.malilib.config.options;

import fi.dy.masa.malilib.config.IConfigBase;

public abstract class ConfigBase implements IConfigBase {
    private final String name;
    private final String comment;

    protected ConfigBase(String name, String comment) {
        this.name = name;
        this.comment = comment;
    }

    @Override public String getName() { return name; }
    @Override public String getComment() { return comment; }
    @Override public String getPrettyName() { return name; }
    @Override public String getConfigGuiDisplayName() { return name; }
}
