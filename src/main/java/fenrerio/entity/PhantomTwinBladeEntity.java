/*
 * A summoned companion entity tied to an owning player that lives at most 300 ticks. The
 * constructor that takes a player places it beside the owner and records the owner's UUID. Each
 * server-side tick counts its age, looks the owner up again by UUID when the reference is empty,
 * and removes the entity with a particle burst once its lifetime ends or the owner is missing or
 * too far away. NBT keeps the UUID and the age but not the owner reference, so after loading the
 * owner is found again on the next tick.
 */
package fenrerio.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import fenrerio.PhantomTwinBlade;

public class PhantomTwinBladeEntity extends class_1642 {

    private static final int LIFETIME_TICKS = 300; // 15초

    /**
     * Held only in memory; method_5773 refills it from ownerUuid.
     */
    private net.minecraft.class_1657 owner;

    private java.util.UUID ownerUuid;

    private int lifeTicks = 0;

    public PhantomTwinBladeEntity(class_1299<? extends class_1642> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5665(class_2561.method_43470("Phantom Twin"));
        this.method_5880(true);
        this.method_5803(true);
    }

    public PhantomTwinBladeEntity(class_1937 world, net.minecraft.class_1657 owner) {
        this(PhantomTwinBlade.PhantomTwinBlade_ENTITY_TYPE, world);
        this.owner = owner;
        this.ownerUuid = owner.method_5667();
        // 2블럭 떨어져서 스폰
        this.method_5814(owner.method_23317() + 2, owner.method_23318(), owner.method_23321());
        // 주인과 같은 방향을 바라보도록 설정
        this.field_6283 = owner.field_6283;
        this.field_6241 = owner.field_6241;
        this.method_7217(false);
    }

    public static class_5132.class_5133 createPhantomTwinBladeAttributes() {
        return class_1642.method_26940()
            .method_26868(class_5134.field_23716, 20.0D) // 체력
            .method_26868(class_5134.field_23719, 0.25D) // 이동 속도
            .method_26868(class_5134.field_23721, 6.0D) // 공격력
            .method_26868(class_5134.field_23717, 16.0D); // 추적 범위
    }

    @Override
    protected void method_5959() {
        // 기존 목표 모두 제거
        this.field_6201.method_35113(goal -> true);
        // Both selectors are emptied with an always-true predicate first, so only the goals added
        // below remain.
        this.field_6185.method_35113(goal -> true);

        // AI 목표 설정
        this.field_6201.method_6277(1, new class_1347(this)); // 수영
        this.field_6201.method_6277(2, new class_1366(this, 1, false)); // 근접 공격
        this.field_6201.method_6277(3, new class_1394(this, 0.8)); // 배회
        this.field_6201.method_6277(4, new class_1361(this, net.minecraft.class_1657.class, 6.0f)); // 플레이어 쳐다보기
        this.field_6201.method_6277(5, new class_1376(this)); // 무작위 회전

        // 타겟 설정
        this.field_6185.method_6277(1, new class_1400(this, class_1588.class, true));
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Work below runs only when field_9236 is false; lifeTicks is incremented before the
        // checks, so the first such tick sees 1.
        if (!method_37908().field_9236) {
            lifeTicks++;

            // 15초 후 자동소멸
            if (lifeTicks >= LIFETIME_TICKS) {
                spawnDespawnParticles();
                this.method_31472();
                return;
            }

            // 주인이 없으면 소멸 - UUID로 찾기
            if (owner == null && ownerUuid != null) {
                // If no player is found, owner stays null and the check below removes the entity
                // on this same tick; an entity with no stored UUID is removed on its first server
                // tick.
                owner = method_37908().method_18470(ownerUuid);
            }

            // 1024 is 32 squared, the threshold for the 32-block limit.
            if (owner == null || owner.method_5858(this) > 1024) { // 32블럭 이상 멀어지면 소멸
                spawnDespawnParticles();
                this.method_31472();
                return;
            }

            // 파티클 효과
            if (lifeTicks % 20 == 0) {
                // Bursts fall on ticks 20, 40, …, 280; tick 300 leaves through the lifetime check
                // first and gets the despawn burst instead.
                spawnPhantomParticles();
            }
        }
    }

    @Override
    public boolean method_18395(class_1309 target) {
        // 플레이어는 타겟으로 하지 않음
        if (target instanceof net.minecraft.class_1657) return false;
        // Every player is excluded, the owner included; other targets fall through to the
        // superclass rule.
        return super.method_18395(target);
    }

    private void spawnPhantomParticles() {
        if (method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_65096(
                class_2398.field_11214,
                method_23317(), method_23318() + 1, method_23321(),
                3, 0.3, 0.5, 0.3, 0.02
            );
        }
    }

    private void spawnDespawnParticles() {
        if (method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_65096(
                class_2398.field_11237,
                method_23317(), method_23318() + 1, method_23321(),
                10, 0.5, 1.0, 0.5, 0.1
            );
        }
    }

    /**
     * Halves each incoming amount before the superclass handles it, so a 10-point hit arrives as
     * 5; the source is passed on unchanged.
     */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // 일부 피해 저항
        return super.method_64397(world, source, amount * 0.5f);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The UUID is stored as a string and left out when unknown; LifeTicks is always written,
        // so a reloaded entity resumes its age instead of getting a fresh 300 ticks.
        if (ownerUuid != null) {
            nbt.method_10582("OwnerUUID", ownerUuid.toString());
        }
        nbt.method_10569("LifeTicks", lifeTicks);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("OwnerUUID")) {
            try {
                // A missing or empty string, or one that fails UUID parsing, leaves ownerUuid as
                // it was.
                String uuidStr = nbt.method_10558("OwnerUUID").orElse("");
                if (!uuidStr.isEmpty()) {
                    ownerUuid = java.util.UUID.fromString(uuidStr);
                }
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Defaults to 0 when absent, which restores the full lifetime.
        lifeTicks = nbt.method_10550("LifeTicks").orElse(0);
    }

    public net.minecraft.class_1657 getOwner() {
        return owner;
    }

    public java.util.UUID getOwnerUuid() {
        return ownerUuid;
    }
}
