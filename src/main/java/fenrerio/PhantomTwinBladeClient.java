/*
 * Client-only setup that gives the phantom entity type a renderer and, while Shift is held,
 * rewrites the item's tooltip by swapping one hint line for two detail lines.
 */
package fenrerio;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3886;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class PhantomTwinBladeClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // PhantomTwinBladeEntity 렌더러 등록
        // PhantomTwinBladeEntity extends class_1642 (ZombieEntity), so use ZombieEntityRenderer
        EntityRendererRegistry.register(PhantomTwinBlade.PhantomTwinBlade_ENTITY_TYPE, (context) -> {
            return new class_3886(context);
        });

        ItemTooltipCallback.EVENT.register((stack, context, tooltipType, lines) -> {
            // The stack check limits the rewrite to this item, and it relies on
            // PhantomTwinBlade_ITEM having been assigned already.
            if (stack.method_31574(PhantomTwinBlade.PhantomTwinBlade_ITEM) && class_437.method_25442()) {
                // 기존 shift 힌트 제거
                for (int i = 0; i < lines.size(); i++) {
                    class_2561 line = lines.get(i);
                    if (line.getString().contains("Hold ⇧ Shift")) {
                        // Only the first line containing the hint text is replaced, at its own
                        // index: [name, A, hint, B] becomes [name, A, chance line, duration line,
                        // B]. If no line matches, the list is left unchanged.
                        lines.remove(i);
                        // 상세 내용 추가
                        lines.add(i, class_2561.method_43470("• 30% chance to mark targets on hit")
                            .method_27692(class_124.field_1063));
                        lines.add(i + 1, class_2561.method_43470("• Phantom lasts 15 seconds")
                            .method_27692(class_124.field_1063));
                        // Ends the scan, since the list was just resized while the index loop was
                        // still running.
                        break;
                    }
                }
            }
        });

        PhantomTwinBlade.LOGGER.info("Phantom Twin Blade Mod Client Initializer loaded.");
    }
}
