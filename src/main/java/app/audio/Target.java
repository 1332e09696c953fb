/*
 * Value object describing a talk target by id, name, type and online flag, with equality, hashing
 * and text form all built from those four fields.
 */
package app.audio;

import kotlin.jvm.internal.Intrinsics;

public final class Target {
    public final String targetId;
    public final String targetName;
    public final String targetType;
    public final boolean online;

    public Target(String id, String name, String type, boolean online) {
        this.targetId = id;
        this.targetName = name;
        this.targetType = type;
        this.online = online;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Target)) {
            return false;
        }
        Target target = (Target) other;
        // Two targets are equal only when all three strings and the online flag match. areEqual
        // treats two nulls as equal.
        return Intrinsics.areEqual(this.targetId, target.targetId) && Intrinsics.areEqual(this.targetName, target.targetName) && Intrinsics.areEqual(this.targetType, target.targetType) && this.online == target.online;
    }

    @Override
    public final int hashCode() {
        // Folds id, name, type and online in that order with multiplier 31, using the same fields
        // as equals so equal targets hash alike. The three strings must be non-null here.
        return Boolean.hashCode(this.online) + ((this.targetType.hashCode() + ((this.targetName.hashCode() + (this.targetId.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // For example: Target(id=7, name=Team A, type=channel, online=true).
        return "Target(id=" + this.targetId + ", name=" + this.targetName + ", type=" + this.targetType + ", online=" + this.online + ")";
    }
}
