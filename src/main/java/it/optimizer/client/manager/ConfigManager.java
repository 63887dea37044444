package it.optimizer.client.manager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BindSetting;
import it.optimizer.client.module.setting.BlockListSetting;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.module.setting.ItemSetting;
import it.optimizer.client.module.setting.MinMaxSetting;
import it.optimizer.client.module.setting.MobListSetting;
import it.optimizer.client.module.setting.ModeSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.module.setting.PlayerListSetting;
import it.optimizer.client.module.setting.Setting;
import it.optimizer.client.module.setting.StringSetting;

import java.awt.Color;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Manages configuration persistence for LarpClient.
 */
@Environment(EnvType.CLIENT)
public final class ConfigManager {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	private final File configFile;
	private JsonObject jsonObject;

	public ConfigManager() {
		final Path configDir = FabricLoader.getInstance().getConfigDir().resolve("lc");
		configDir.toFile().mkdirs();
		this.configFile = configDir.resolve("config.json").toFile();
	}

	/**
	 * Returns the config directory.
	 */
	public File getConfigDir() {
		return FabricLoader.getInstance().getConfigDir().resolve("lc").toFile();
	}

	/**
	 * Returns list of all saved config names (without .json extension).
	 */
	public List<String> getConfigs() {
		File dir = getConfigDir();
		File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
		if (files == null) return Collections.emptyList();
		List<String> names = new ArrayList<>();
		for (File f : files) {
			String n = f.getName();
			names.add(n.substring(0, n.length() - 5)); // remove .json
		}
		return names;
	}

	public void loadProfile() {
		loadProfile("config");
	}

	public void loadProfile(String name) {
		try {
			File file = FabricLoader.getInstance().getConfigDir().resolve("lc").resolve(name + ".json").toFile();
			if (!file.exists()) {
				if (name.equals("config")) {
					jsonObject = new JsonObject();
				}
				return;
			}
			try (Reader reader = new FileReader(file)) {
				jsonObject = GSON.fromJson(reader, JsonObject.class);
			}
			if (jsonObject == null) {
				jsonObject = new JsonObject();
				return;
			}

			for (Module module : LarpClientClient.INSTANCE.getModuleManager().getModules()) {
				final JsonElement el = jsonObject.get(module.getName());
				if (el == null || !el.isJsonObject()) continue;
				final JsonObject obj = el.getAsJsonObject();

				final JsonElement enabled = obj.get("enabled");
				if (enabled != null && enabled.isJsonPrimitive() && enabled.getAsBoolean()) {
					if (!module.isEnabled()) module.toggle(true);
				} else if (module.isEnabled()) {
					module.toggle(true);
				}

				for (Setting setting : module.getSettings()) {
					final JsonElement se = obj.get(setting.getName());
					if (se == null) continue;
					applySettingFromJson(setting, se, module);
				}
			}
		} catch (Exception e) {
			System.err.println("[LC] Config load error: " + e.getMessage());
			jsonObject = new JsonObject();
		}
	}

	public void saveProfile(String name) {
		try {
			final JsonObject root = new JsonObject();
			for (Module module : LarpClientClient.INSTANCE.getModuleManager().getModules()) {
				final JsonObject obj = new JsonObject();
				obj.addProperty("enabled", module.isEnabled());
				for (Setting setting : module.getSettings()) {
					saveSettingToJson(setting, obj);
				}
				root.add(module.getName(), obj);
			}
			File file = FabricLoader.getInstance().getConfigDir().resolve("lc").resolve(name + ".json").toFile();
			try (Writer writer = new FileWriter(file)) {
				GSON.toJson(root, writer);
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Saves the default configuration profile.
	 */
	public void shutdown() {
		saveProfile("config");
	}

	private void applySettingFromJson(Setting setting, JsonElement el, Module module) {
		try {
			if (setting instanceof BooleanSetting bs && el.isJsonPrimitive()) {
				bs.setValue(el.getAsBoolean());
			} else if (setting instanceof NumberSetting ns && el.isJsonPrimitive()) {
				ns.setValue(el.getAsDouble());
			} else if (setting instanceof BindSetting bind && el.isJsonPrimitive()) {
				final int k = el.getAsInt();
				bind.setValue(k);
				if (setting.getName().equals("Keybind")) module.setKeybind(k);
			} else if (setting instanceof StringSetting ss && el.isJsonPrimitive()) {
				ss.setValue(el.getAsString());
			} else if (setting instanceof ModeSetting<?> ms && el.isJsonPrimitive()) {
				final int idx = el.getAsInt();
				ms.setModeIndex(idx);
			} else if (setting instanceof MinMaxSetting mms && el.isJsonObject()) {
				final JsonObject o = el.getAsJsonObject();
				if (o.has("min")) mms.setCurrentMin(o.get("min").getAsDouble());
				if (o.has("max")) mms.setCurrentMax(o.get("max").getAsDouble());
			} else if (setting instanceof ItemSetting is && el.isJsonPrimitive()) {
				is.setItem(class_7923.field_41178.method_63535(class_2960.method_60654(el.getAsString())));
			} else if (setting instanceof ColorSetting cs && el.isJsonPrimitive()) {
				cs.setValue(new Color(el.getAsInt(), true));
			} else if (setting instanceof BlockListSetting bls && el.isJsonArray()) {
				bls.getBlocks().clear();
				el.getAsJsonArray().forEach(je -> {
					class_2248 b = class_7923.field_41175.method_63535(class_2960.method_60654(je.getAsString()));
					if (b != null) bls.addBlock(b);
				});
			} else if (setting instanceof MobListSetting mls && el.isJsonArray()) {
				mls.getMobs().clear();
				el.getAsJsonArray().forEach(je -> {
					class_1299<?> et = class_7923.field_41177.method_63535(class_2960.method_60654(je.getAsString()));
					if (et != null) mls.addMob(et);
				});
			} else if (setting instanceof PlayerListSetting pls && el.isJsonArray()) {
				pls.getPlayers().clear();
				el.getAsJsonArray().forEach(je -> pls.addPlayer(je.getAsString()));
			}
		} catch (Exception ignored) {
		}
	}

	private void saveSettingToJson(Setting setting, JsonObject obj) {
		try {
			if (setting instanceof BooleanSetting bs) obj.addProperty(setting.getName(), bs.getValue());
			else if (setting instanceof NumberSetting ns) obj.addProperty(setting.getName(), ns.getValue());
			else if (setting instanceof BindSetting bind) obj.addProperty(setting.getName(), bind.getValue());
			else if (setting instanceof StringSetting ss) obj.addProperty(setting.getName(), ss.getValue());
			else if (setting instanceof ModeSetting<?> ms) obj.addProperty(setting.getName(), ms.getModeIndex());
			else if (setting instanceof MinMaxSetting mms) {
				final JsonObject sub = new JsonObject();
				sub.addProperty("min", mms.getCurrentMin());
				sub.addProperty("max", mms.getCurrentMax());
				obj.add(setting.getName(), sub);
			} else if (setting instanceof ItemSetting is) {
				obj.addProperty(setting.getName(), class_7923.field_41178.method_10221(is.getItem()).toString());
			} else if (setting instanceof ColorSetting cs) {
				obj.addProperty(setting.getName(), cs.getRGB());
			} else if (setting instanceof BlockListSetting bls) {
				final JsonArray arr = new JsonArray();
				bls.getBlocks().forEach(b -> arr.add(class_7923.field_41175.method_10221(b).toString()));
				obj.add(setting.getName(), arr);
			} else if (setting instanceof MobListSetting mls) {
				final JsonArray arr = new JsonArray();
				mls.getMobs().forEach(m -> arr.add(class_7923.field_41177.method_10221(m).toString()));
				obj.add(setting.getName(), arr);
			} else if (setting instanceof PlayerListSetting pls) {
				final JsonArray arr = new JsonArray();
				pls.getPlayers().forEach(arr::add);
				obj.add(setting.getName(), arr);
			}
		} catch (Exception ignored) {
		}
	}
}
