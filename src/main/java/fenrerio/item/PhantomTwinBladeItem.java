/*
 * A summoning weapon item. When used on the server outside its cooldown, it applies a 200-tick
 * effect to the user, spawns a PhantomTwinBladeEntity owned by the user, applies a 300-tick effect
 * to each class_1588 in a box around the user, plays a sound and starts a 100-tick cooldown; on
 * the client the same call only returns the result. Hits give a 30% chance of a 100-tick effect on
 * the target. The tooltip shows detail lines or a hold-Shift hint, depending on whether Shift can
 * be read.
 */
package fenrerio.item;

import java.util.List;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9886;

import fenrerio.entity.PhantomTwinBladeEntity;

/**
 * Phantom Twin Blade: 분신을 소환하는 검
 * - 우클릭 소환
 * - 주변 적에게 발광 효과
 */
public class PhantomTwinBladeItem extends class_1792 {

    /**
     * Both combat values are passed to method_66333 in the constructor and are not read anywhere
     * else.
     */
    private static final float EXTRA_DAMAGE = 8.0F;
    private static final float ATTACK_SPEED = -2.4F;
    private static final int ABILITY_COOLDOWN = 100; // 5초 쿨타임
    /**
     * Half the side of the cubic search box in markNearbyEnemies, not a spherical radius.
     */
    private static final double DETECTION_RADIUS = 16.0D;

    public PhantomTwinBladeItem(class_1792.class_1793 settings) {
        super(settings.method_66333(
            class_9886.field_52590,
            EXTRA_DAMAGE,
            ATTACK_SPEED
        ));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true; // glint effect
    }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public class_1269 method_7836(class_1937 world, net.minecraft.class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // 쿨타임 확인
        if (user.method_7357().method_7904(stack)) {
            // The cooldown check runs on both sides, so the client returns early too; only the
            // server sends the message.
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43470("Phantom Twin Blade is on cooldown!"), true);
            }
            return class_1269.field_5811;
        }

        // Summoning, marking, sound and cooldown happen only on the non-client side; the client
        // goes straight to the final return.
        if (!world.field_9236) {
            // 1. 투명화 효과
            user.method_6092(new class_1293(class_1294.field_5905, 200, 0, false, false, true)); // 10초 인비저블

            // 2. 분신 소환
            PhantomTwinBladeEntity phantomClone = new PhantomTwinBladeEntity(world, user);
            // The clone's constructor has already set its owner and position from user before it
            // is added to the world.
            world.method_8649(phantomClone);

            // 3. 주변 적들 발광 효과
            markNearbyEnemies(world, user);

            // 4. 사운드 효과
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14879, class_3419.field_15248, 1.0f, 1.2f);

            // 5. 쿨타임 설정
            user.method_7357().method_62835(stack, ABILITY_COOLDOWN);

            user.method_7353(class_2561.method_43470("Phantom Twin summoned! You are now invisible!"), true);
        }

        return class_1269.field_5812;
    }

    private void markNearbyEnemies(class_1937 world, net.minecraft.class_1657 player) {
        // 주변 16블록 내 적에게 발광 효과 적용
        class_238 searchBox = new class_238(
            player.method_23317() - DETECTION_RADIUS, player.method_23318() - DETECTION_RADIUS, player.method_23321() - DETECTION_RADIUS,
            player.method_23317() + DETECTION_RADIUS, player.method_23318() + DETECTION_RADIUS, player.method_23321() + DETECTION_RADIUS
        );

        // The box spans 32 blocks per axis, so an entity near a corner can be about 27.7 blocks
        // away (16 × √3) and still be marked.
        List<class_1588> hostileEntities = world.method_8390(class_1588.class, searchBox,
            entity -> entity.method_5805());

        for (class_1588 hostileEntity : hostileEntities) {
            hostileEntity.method_6092(new class_1293(class_1294.field_5912, 300, 0, false, false, true)); // 15초 발광
        }

        // No message is sent when nothing matched; three marked hostiles produce "Marked 3
        // enemies…".
        if (!hostileEntities.isEmpty()) {
            player.method_7353(class_2561.method_43470("Marked " + hostileEntities.size() + " enemies with glowing effect!"), true);
        }
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // 타격 시 30%의 확률로 목표의 위치 파악
        if (attacker instanceof net.minecraft.class_1657 player) {
            // Math.random() is uniform in [0, 1), so values below 0.3 give the 30% chance; the
            // roll happens on both sides, but the effect is applied only server-side, and super
            // runs on every hit.
            if (Math.random() < 0.3 && !player.method_37908().field_9236) {
                target.method_6092(new class_1293(class_1294.field_5912, 100, 0, false, false, true)); // 5초 발광
            }
        }
        super.method_7873(stack, target, attacker);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, java.util.function.Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.phantom-twin-blade-qiy56g24.fenrerio.tooltip").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.phantom-twin-blade-qiy56g24.fenrerio.tooltip.ability").method_27692(class_124.field_1075));

        // Screen 클래스를 동적으로 로드하여 클라이언트에서만 처리
        boolean showDetails = false;
        // Shift state is read by reflection, so no client class is referenced directly; any
        // failure, such as the class being absent, falls back to the hint line.
        try {
            Class<?> screenClass = Class.forName("net.minecraft.client.gui.screen.Screen");
            java.lang.reflect.Method hasShiftMethod = screenClass.getMethod("hasShiftDown");
            showDetails = (Boolean) hasShiftMethod.invoke(null);
        } catch (Exception ignored) {
            showDetails = false;
        }

        if (showDetails) {
            textConsumer.accept(class_2561.method_43471("item.phantom-twin-blade-qiy56g24.fenrerio.tooltip.detail1").method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43471("item.phantom-twin-blade-qiy56g24.fenrerio.tooltip.detail2").method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43471("item.phantom-twin-blade-qiy56g24.fenrerio.tooltip.detail3").method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43471("item.phantom-twin-blade-qiy56g24.fenrerio.tooltip.cooldown").method_27692(class_124.field_1054));
        } else {
            textConsumer.accept(class_2561.method_43471("tooltip.phantom-twin-blade-qiy56g24.hold_shift")
                .method_27695(new class_124[]{class_124.field_1054, class_124.field_1056}));
        }

        // These literals repeat LIFETIME_TICKS (300 ticks) and DETECTION_RADIUS by hand, so they
        // do not follow changes to those constants.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Phantom Duration: 15s").method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("Detection Range: 16 blocks").method_27692(class_124.field_1064));
        }
    }
}
