// Stand-in for malilib's GuiConfigsBase, written from this mod's calls: a screen listing options; closing it saves them.
package fi.dy.masa.malilib.gui;

import fi.dy.masa.malilib.config.ConfigManager;
import fi.dy.masa.malilib.config.IConfigBase;

import java.util.Collection;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

public abstract class GuiConfigsBase extends class_437 {
    private final String modId;
    private final class_437 parent;

    /**
     * listX and listY are ignored in this stub; malilib places the option list at that position.
     */
    public GuiConfigsBase(int listX, int listY, String modId, class_437 parent, String titleKey, Object... args) {
        super(class_2561.method_43469(titleKey, args));
        this.modId = modId;
        this.parent = parent;
    }

    public abstract List<ConfigOptionWrapper> getConfigs();

    @Override
    public void method_25419() {
        // Saves on every close; malilib saves only when its option list reports a change.
        ConfigManager.getInstance().onConfigsChanged(modId);
        class_310.method_1551().method_1507(parent);
    }

    public static class ConfigOptionWrapper {
        private final IConfigBase config;
        private ConfigOptionWrapper(IConfigBase config) { this.config = config; }
        public IConfigBase getConfig() { return config; }

        public static List<ConfigOptionWrapper> createFor(Collection<? extends IConfigBase> configs) {
            return configs.stream().map(ConfigOptionWrapper::new).toList();
        }
    }
}
