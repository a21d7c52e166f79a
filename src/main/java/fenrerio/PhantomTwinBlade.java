/*
 * Registers the mod's content with the game registries and Fabric events. The entity type is built
 * and registered in a static initializer, so it exists as soon as the class loads. onInitialize
 * then attaches default attributes to that type, registers the item and adds the item to a
 * creative tab's entries. PhantomTwinBlade_ITEM stays null until onInitialize runs, and the tab
 * callback and the client tooltip callback read it afterwards.
 */
package fenrerio;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fenrerio.entity.PhantomTwinBladeEntity;
import fenrerio.item.PhantomTwinBladeItem;

public class PhantomTwinBlade implements ModInitializer {

    public static final String MOD_ID = "phantom-twin-blade-qiy56g24";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Assigned once in onInitialize; code that reads it before then sees null.
     */
    public static class_1792 PhantomTwinBlade_ITEM;

    // Entity 타입 키
    public static final class_5321<class_1299<?>> PhantomTwinBlade_ENTITY_TYPE_KEY = class_5321.method_29179(
        class_7924.field_41266, 
        class_2960.method_60655(MOD_ID, "fenrerio")
    );

    // Entity 타입 등록 - 타입 안전하게
    public static final class_1299<PhantomTwinBladeEntity> PhantomTwinBlade_ENTITY_TYPE = class_2378.method_39197(
        class_7923.field_41177,
        PhantomTwinBlade_ENTITY_TYPE_KEY,
        FabricEntityTypeBuilder.<PhantomTwinBladeEntity>create(class_1311.field_6294, PhantomTwinBladeEntity::new)
            .dimensions(class_4048.method_18385(0.6f, 1.8f))
            .trackRangeBlocks(8)
            .trackedUpdateRate(3)
            .build(PhantomTwinBlade_ENTITY_TYPE_KEY)
    );

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Phantom Twin Blade Mod!");

        // 1) Register entity attributes
        FabricDefaultAttributeRegistry.register(PhantomTwinBlade_ENTITY_TYPE, PhantomTwinBladeEntity.createPhantomTwinBladeAttributes());

        // 2) 아이템 등록
        class_2960 itemId = class_2960.method_60655(MOD_ID, "fenrerio");
        // The item reuses the entity type's identifier but pairs it with a different registry
        // reference (field_41197 instead of field_41266), so the two keys are distinct.
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
        
        // The settings are prepared here, then registerItem binds the key again and passes the
        // settings to the PhantomTwinBladeItem constructor.
        PhantomTwinBlade_ITEM = registerItem(itemKey, PhantomTwinBladeItem::new, 
            new class_1792.class_1793().method_63686(itemKey).method_7889(1));
        
        // 3) 크리에이티브 탭에 추가
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> 
            entries.method_45421(PhantomTwinBlade_ITEM)
        );
    }

    private static <T extends class_1792> T registerItem(
            class_5321<class_1792> key,
            Function<class_1792.class_1793, T> factory,
            class_1792.class_1793 settings
    ) {
        // Binds the key onto the settings before the factory runs, so the item is built with
        // settings naming the same key it is registered under; the registered instance is
        // returned.
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(settings.method_63686(key)));
    }
}
