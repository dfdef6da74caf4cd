// Game stand-in for this build.
package net.minecraft.world.entity.ai.attributes;

import com.google.gson.JsonObject;

import java.util.*;

import net.minecraft.resources.Identifier;

public final class AttributeInstance {
    private final Map<Identifier, AttributeModifier> modifiers = new HashMap<>();
    private final Set<Identifier> permanent = new HashSet<>();
    private double baseValue;
    public AttributeInstance(double baseValue) { this.baseValue = baseValue; }
    public double getBaseValue() { return baseValue; }
    public void setBaseValue(double value) { baseValue = value; }
    /**
     * Sums additive modifiers only, with no clamping, in this stub; the game also applies
     * multiplying modifiers and keeps the result within the attribute's range.
     */
    public double getValue() { return baseValue + modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum(); }
    public void addTransientModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }
    public void addPermanentModifier(AttributeModifier modifier) { addTransientModifier(modifier); permanent.add(modifier.id()); }
    public void removeModifier(Identifier id) { modifiers.remove(id); permanent.remove(id); }
    // Only permanent modifiers are saved, by id with their amount.
    public JsonObject save() {
        JsonObject json = new JsonObject();
        permanent.forEach(id -> json.addProperty(id.toString(), modifiers.get(id).amount()));
        return json;
    }
    public void load(JsonObject json) {
        json.entrySet().forEach(e -> addPermanentModifier(new AttributeModifier(Identifier.parse(e.getKey()), e.getValue().getAsDouble(), AttributeModifier.Operation.ADD_VALUE)));
    }
    public void replaceFrom(AttributeInstance other) { baseValue = other.baseValue; modifiers.clear(); modifiers.putAll(other.modifiers); }
}
