/*
 * Supplies Mod Menu with a factory for a Cloth Config screen that edits the three stamina bar
 * colours in StaminaConfig. Each opening builds the screen afresh and seeds every colour field
 * from the current static value. Saving copies the chosen values back into those fields, and the
 * saving runnable then writes the file through StaminaConfig.save.
 */
package lorsarel;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

public class ModMenuIntegration implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// parent is the screen to return to on close; a new builder per call means nothing is kept
		// between openings.
		return parent -> {
			ConfigBuilder builder = ConfigBuilder.create()
					.setParentScreen(parent)
					.setTitle(class_2561.method_43470("Crol's Sprint Config"));

			ConfigEntryBuilder entryBuilder = builder.entryBuilder();

			// 创建一个分类
			ConfigCategory hudCategory = builder.getOrCreateCategory(class_2561.method_43470("Stamina Bar Colors"));

			// 添加三个颜色选择器
			hudCategory.addEntry(entryBuilder.startColorField(class_2561.method_43470("Full Colors"), StaminaConfig.colorHigh)
					.setDefaultValue(0xFFFFFF)
					.setTooltip(class_2561.method_43470("Color When Stamina is full"))
					.setSaveConsumer(val -> StaminaConfig.colorHigh = val)
					.build());

			// These default values match the field initializers in StaminaConfig, so resetting a
			// field restores the colour a fresh config file gets.
			hudCategory.addEntry(entryBuilder.startColorField(class_2561.method_43470("Mid Colors"), StaminaConfig.colorMid)
					.setDefaultValue(0xFFFF00)
					.setTooltip(class_2561.method_43470("Color When stamina is medium lvl"))
					.setSaveConsumer(val -> StaminaConfig.colorMid = val)
					.build());

			hudCategory.addEntry(entryBuilder.startColorField(class_2561.method_43470("Low Colors"), StaminaConfig.colorLow)
					.setDefaultValue(0xFF0000)
					.setTooltip(class_2561.method_43470("Color when stamina is low"))
					.setSaveConsumer(val -> StaminaConfig.colorLow = val)
					.build());

			// 保存时写入本地文件
			builder.setSavingRunnable(StaminaConfig::save);

			return builder.build();
		};
	}
}
