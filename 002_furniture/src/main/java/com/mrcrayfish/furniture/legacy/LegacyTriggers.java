/*
 * Advancement triggers of the legacy furniture. Each has no conditions: trigger grants it to a
 * server player; client-side players are ignored, so callers may call it on both sides. register
 * adds every trigger to the host's criteria once, during common setup.
 */
package com.mrcrayfish.furniture.legacy;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Holds one trigger per fixed name; the constants are the only instances, as the Trigger
 * constructor is private.
 */
public class LegacyTriggers
{
    /**
     * Declared above the triggers, which add themselves here as they are created.
     */
    private static final List<Trigger> ALL = new ArrayList<>();

    /**
     * Static fields initialize in textual order, so moving ALL below this line would leave it null
     * here and make the constructor's ALL.add throw while the class loads.
     */
    public static final Trigger CLICKED_DOORBELL = new Trigger("clicked_doorbell");
    public static final Trigger CREATE_COUCH_JEB = new Trigger("create_couch_jeb");
    public static final Trigger FREEZER_FREEZE = new Trigger("freezer_freeze");
    public static final Trigger OVEN_COOK = new Trigger("oven_cook");
    public static final Trigger PLACE_APPLIANCE = new Trigger("place_appliance");
    public static final Trigger PLACE_BATHROOM_FURNITURE = new Trigger("place_bathroom_furniture");
    public static final Trigger PLACE_BLINDS_OR_CURTAINS = new Trigger("place_blinds_or_curtains");
    public static final Trigger PLACE_CHAIR = new Trigger("place_chair");
    public static final Trigger PLACE_CHAIR_OR_TABLE = new Trigger("place_chair_or_table");
    public static final Trigger PLACE_OUTDOOR_FURNITURE = new Trigger("place_outdoor_furniture");
    public static final Trigger PLACE_TABLE = new Trigger("place_table");
    public static final Trigger PLAYER_FART = new Trigger("player_fart");
    public static final Trigger PLAYER_GOT_MAIL = new Trigger("player_got_mail");
    public static final Trigger PLAYER_SENT_MAIL = new Trigger("player_sent_mail");
    public static final Trigger PLAYER_SHOWER = new Trigger("player_shower");
    public static final Trigger PLAYER_ZAPPED = new Trigger("player_zapped");
    public static final Trigger PRINTER_COPY = new Trigger("printer_copy");
    public static final Trigger STEREO_ACTIVATED = new Trigger("stereo_activated");
    public static final Trigger UNWRAP_PRESENT = new Trigger("unwrap_present");

    public static void register()
    {
        // Hands each trigger to the host's criteria registry in declaration order; ALL is filled
        // by class initialization, which has finished by the time this static method runs.
        ALL.forEach(CriteriaTriggers::m_10595_);
    }

    public static class Trigger extends SimpleCriterionTrigger<Trigger.Instance>
    {
        private final ResourceLocation id;

        /**
         * Builds the id furniture_restored:<name>, e.g. furniture_restored:place_chair for
         * PLACE_CHAIR, and lists the trigger in ALL for register.
         */
        private Trigger(String name)
        {
            this.id = new ResourceLocation("furniture_restored", name);
            ALL.add(this);
        }

        @Override
        public ResourceLocation m_7295_()
        {
            // Advancement JSON selects this trigger by this id.
            return this.id;
        }

        /**
         * The JSON's conditions are ignored; each instance only carries the id and the player
         * predicate already read from the advancement.
         */
        @Override
        protected Instance m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context)
        {
            return new Instance(this.id, player);
        }

        public void trigger(Player player)
        {
            if(player instanceof ServerPlayer serverPlayer)
            {
                // The test passes every listening instance, so the player predicate the
                // advancement gave is the only check left before the criterion is granted.
                this.m_66234_(serverPlayer, instance -> true);
            }
        }

        /**
         * Carries no fields of its own; it ties the id and player predicate to this trigger's
         * instance type.
         */
        public static class Instance extends AbstractCriterionTriggerInstance
        {
            public Instance(ResourceLocation id, ContextAwarePredicate player)
            {
                super(id, player);
            }
        }
    }
}
