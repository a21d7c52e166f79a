/*
 * Drives the blade item and its summoned twin through the small game classes the tests run on,
 * checking registration, right-click use, hits, tooltips, the twin's lifetime and its save data.
 * Each test gets a fresh server world and player, and setup launches the mod, fetches the blade
 * from the item registry by id and puts it in the player's hand. Helpers spawn mobs along the x
 * axis, right-click, load a twin from saved data and tick the world. Results are read back from
 * the world's entity, sound and particle records and from each entity's effects.
 */
package fenrerio;

import static net.minecraft.class_1269.*;
import static net.minecraft.class_1294.*;
import static net.minecraft.class_5134.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.*;

import fenrerio.entity.PhantomTwinBladeEntity;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;

class PhantomTwinBladeTest {
    final class_3218 world = new class_3218();
    /**
     * clientPlayer lives in a world built with the client flag set, so the blade can be shown to
     * do nothing there.
     */
    final class_1657 player = new class_1657(world), clientPlayer = new class_1657(new class_1937(true));
    final class_1299<PhantomTwinBladeEntity> type = PhantomTwinBlade.PhantomTwinBlade_ENTITY_TYPE;
    class_1792 blade;

    @BeforeEach
    void launch() throws Exception {
        Launcher.launch();
        // Launching again does nothing, so the first test's registrations persist, but the blade
        // is still looked up by id each time.
        blade = class_7923.field_41178.entries.get(class_2960.method_60655(PhantomTwinBlade.MOD_ID, "fenrerio"));
        player.stackInHand = new class_1799(blade);
        world.method_8649(player);
    }

    class_1642 mob(double x) {
        var mob = new class_1642(null, world);
        mob.method_5814(x, 0, 0);
        world.method_8649(mob);
        return mob;
    }

    class_1269 use(class_1657 user) { return blade.method_7836(user.method_37908(), user, class_1268.MAIN_HAND); }

    PhantomTwinBladeEntity summon() {
        use(player);
        // Relies on a use appending the twin as the newest entry in the world's list.
        return (PhantomTwinBladeEntity) world.entities.get(world.entities.size() - 1);
    }

    PhantomTwinBladeEntity load(class_2487 nbt) {
        var twin = type.create(world);
        twin.method_5749(nbt);
        world.method_8649(twin);
        return twin;
    }

    void tick(int ticks) {
        // Each world tick ticks every entity once, including the player, whose tick also counts
        // its cooldowns down.
        for (int tick = 0; tick < ticks; tick++) world.tick();
    }

    List<String> tooltip(class_1836 tooltipType) { return player.stackInHand.getTooltip(tooltipType).stream().map(class_2561::getString).toList(); }

    @Test
    void loadingTheModRegistersTheTwinAndTheBladeInTheCombatTab() {
        assertSame(type, class_7923.field_41177.entries.get(class_2960.method_60655(PhantomTwinBlade.MOD_ID, "fenrerio")));
        assertEquals(Map.of(field_23716, 20.0, field_23719, 0.25, field_23721, 6.0, field_23717, 16.0), FabricDefaultAttributeRegistry.ATTRIBUTES.get(type).values);
        assertEquals(List.of(1, 8f, -2.4f), List.of(blade.settings.maxCount, blade.settings.attackDamage, blade.settings.attackSpeed));
        var entries = new FabricItemGroupEntries();
        // Runs each listener registered for the combat tab key against a fresh entry list, as
        // filling that tab would, and the blade must be the only item added.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).listeners.forEach(listener -> listener.modifyEntries(entries));
        assertEquals(List.of(blade), entries.items);
    }

    @Test
    void loadingTheClientGivesTheTwinAZombieRenderer() {
        assertInstanceOf(class_3886.class, EntityRendererRegistry.FACTORIES.get(type).create(new class_5617.class_5618()));
    }

    @Test
    void rightClickHidesTheUserSummonsTheTwinAndMarksMobsInRange() {
        class_1642 near = mob(10), far = mob(20);
        player.field_6283 = 90;
        assertEquals(field_5812, use(player));
        // Index 3 follows the player and the two mobs, so it holds the twin.
        var twin = (PhantomTwinBladeEntity) world.entities.get(3);
        // Trace for a player at x = 0 with rotation 90: the twin stands at x = 2 with rotation 90,
        // the player's effect lasts 200 ticks, the mark on the mob at x = 10 lasts 300, and the
        // cooldown is 100 ticks.
        assertEquals(List.of(player, 2.0, 90f, 200, 300, 100), List.of(twin.getOwner(), twin.method_23317(), twin.field_6283,
            player.effects.get(field_5905), near.effects.get(field_5912), player.method_7357().ticksLeft.get(blade)));
        // The mob at x = 20 gets nothing because 20 lies beyond the 16-block range the tooltip
        // states, while 10 lies inside it.
        assertTrue(far.effects.isEmpty() && world.sounds.equals(List.of(class_3417.field_14879)));
        // Index 1: this is the second message the use sends.
        assertEquals("Phantom Twin summoned! You are now invisible!", player.messages.get(1));
    }

    @Test
    void rightClickPassesWhileCoolingDownAndDoesNothingOnAClientWorld() {
        use(player);
        // A second use inside the 100-tick cooldown passes, and its message is the third one sent.
        assertEquals(field_5811, use(player));
        assertEquals("Phantom Twin Blade is on cooldown!", player.messages.get(2));
        // Ticking only the player 100 times counts the cooldown from 100 to 0, which clears it.
        for (int tick = 0; tick < 100; tick++) player.method_5773();
        // Three entities: the player plus one twin from each successful use.
        assertEquals(List.of(field_5812, 3), List.of(use(player), world.entities.size()));
        clientPlayer.stackInHand = player.stackInHand;
        assertEquals(field_5812, use(clientPlayer));
        assertTrue(clientPlayer.effects.isEmpty());
    }

    @Test
    void onlyAPlayersHitOnTheServerMarksSomeTargets() {
        int marked = 0;
        for (int hit = 0; hit < 200; hit++) {
            var target = mob(1);
            blade.method_7873(player.stackInHand, target, mob(2));
            // Neither a mob attacker nor a player in a client world may mark the target.
            blade.method_7873(player.stackInHand, target, clientPlayer);
            assertTrue(target.effects.isEmpty());
            blade.method_7873(player.stackInHand, target, player);
            // Integer division by 100 turns the mark's duration into the tally, and an unmarked
            // target adds 0.
            marked += target.effects.getOrDefault(field_5912, 0) / 100;
        }
        // 200 hits at the 30% chance the tooltip states give about 60, and the wide 20 to 120
        // window keeps this random check from failing by chance.
        assertTrue(marked > 20 && marked < 120, "marked " + marked);
    }

    @Test
    void tooltipHintIsSwappedForDetailsWhileShiftIsHeld() {
        assertEquals(List.of("Calls your phantom twin", "Right-click: summon it, turn invisible", "Hold ⇧ Shift for details"), tooltip(class_1836.BASIC));
        assertEquals(List.of("Phantom Duration: 15s", "Detection Range: 16 blocks"), tooltip(class_1836.ADVANCED).subList(3, 5));
        class_437.shiftDown = true;
        // With shift held, the first two lines stay and the hint gives way to the detail lines.
        assertEquals(List.of("• 30% chance to mark targets on hit", "• Phantom lasts 15 seconds"), tooltip(class_1836.BASIC).stream().skip(2).toList());
        // The shift flag is static, so it is cleared for later tests.
        class_437.shiftDown = false;
    }

    @Test
    void bladeAlwaysGlintsAndItsDefaultStackIsOneBlade() {
        var stack = blade.method_7854();
        assertTrue(blade.method_7886(stack) && stack.method_31574(blade) && stack.count == 1);
    }

    @Test
    void twinLivesThreeHundredTicksWithPortalParticles() {
        var twin = summon();
        tick(299);
        // After 299 ticks only the first particle type has appeared, 14 * 3 = 42 in total.
        assertEquals(Map.of(class_2398.field_11214, 14 * 3), world.particles);
        tick(1);
        // Tick 300 removes the twin and adds 10 of the second particle type.
        assertFalse(world.entities.contains(twin));
        assertEquals(10, world.particles.get(class_2398.field_11237));
    }

    @Test
    void twinIsANamedSilentFighterThatSparesPlayersAndTakesHalfDamage() {
        var twin = type.create(world);
        assertEquals("Phantom Twin", twin.customName.getString());
        assertTrue(twin.customNameVisible && twin.silent && !summon().baby && twin.method_18395(mob(1)) && !twin.method_18395(player));
        var goals = new HashMap<Class<?>, Integer>();
        twin.field_6201.goals.forEach((goal, priority) -> goals.put(goal.getClass(), priority));
        // Five goals at priorities 1 to 5, read back by goal class.
        assertEquals(Map.of(class_1347.class, 1, class_1366.class, 2, class_1394.class, 3, class_1361.class, 4, class_1376.class, 5), goals);
        var target = (class_1400) twin.field_6185.goals.keySet().iterator().next();
        assertEquals(List.of(Map.of(target, 1), class_1588.class), List.of(twin.field_6185.goals, target.targetClass));
        twin.method_64397(world, new class_1282(), 10);
        // 10 damage from 20 health leaves 15, so the twin takes half.
        assertEquals(15, twin.health);
    }

    @Test
    void savedTwinLoadsWithItsOwnerAndAge() {
        var twin = summon();
        tick(100);
        var nbt = new class_2487();
        twin.method_5652(nbt);
        twin.method_31472();
        var loaded = load(nbt);
        // 100 saved ticks plus 199 more leave the loaded twin alive with its owner restored, and
        // the next tick reaches 300 and removes it.
        tick(199);
        assertSame(player, loaded.getOwner());
        tick(1);
        assertFalse(world.entities.contains(loaded));
    }

    @Test
    void twinVanishesWithoutItsOwnerNearAndIgnoresBadSaveData() {
        var twin = summon();
        tick(5);
        var nbt = new class_2487();
        nbt.method_10582("OwnerUUID", "not-a-uuid");
        // A malformed owner id is read without error and does not replace the current owner.
        twin.method_5749(nbt);
        twin.method_5652(nbt);
        assertEquals(List.of(Optional.of(player.method_5667().toString()), Optional.of(0)), List.of(nbt.method_10558("OwnerUUID"), nbt.method_10550("LifeTicks")));
        nbt.method_10582("OwnerUUID", UUID.randomUUID().toString());
        load(nbt);
        // Within one tick both twins vanish: the loaded one names an owner absent from the world,
        // and the summoned one's owner is moved 40 blocks away.
        player.method_5814(40, 0, 0);
        tick(1);
        assertEquals(List.of(player), world.entities);
    }
}
