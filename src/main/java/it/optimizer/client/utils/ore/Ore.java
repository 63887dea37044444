/*
 * Computes, for each biome, which tracked ore features can generate there and how they are placed.
 * The static register() builds a registry lookup and gathers the biomes of one dimension's biome
 * source. It indexes their features per generation step, creates one Ore per tracked
 * placed-feature key, then groups those Ores by biome key. Each Ore's constructor reads count,
 * height and rarity from the feature's placement modifiers through mixin accessors. It reads
 * discard chance and vein size from the feature's configuration.
 */
package it.optimizer.client.utils.ore;

import it.optimizer.client.mixin.CountPlacementModifierAccessor;
import it.optimizer.client.mixin.HeightRangePlacementModifierAccessor;
import it.optimizer.client.mixin.RarityFilterPlacementModifierAccessor;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1959;
import net.minecraft.class_3037;
import net.minecraft.class_310;
import net.minecraft.class_3124;
import net.minecraft.class_5317;
import net.minecraft.class_5321;
import net.minecraft.class_5363;
import net.minecraft.class_5539;
import net.minecraft.class_5868;
import net.minecraft.class_5875;
import net.minecraft.class_6016;
import net.minecraft.class_6017;
import net.minecraft.class_6122;
import net.minecraft.class_6793;
import net.minecraft.class_6795;
import net.minecraft.class_6796;
import net.minecraft.class_6799;
import net.minecraft.class_6816;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7225;
import net.minecraft.class_7510;
import net.minecraft.class_7887;
import net.minecraft.class_7924;

/**
 * Represents an ore with special color and rarity tracking.
 */
@Environment(EnvType.CLIENT)
public class Ore
{

    // Placement information
    public int generationStep;
    /**
     * Index of the feature within its generation step, as given by the step's indexer entry.
     */
    public int featureIndex;

    /**
     * Constant 1 unless a count modifier replaces it.
     */
    public class_6017 count = class_6016.method_34998(1);
    /**
     * Stays null when the feature has no height modifier.
     */
    public class_6122 height;

    public class_5868 placementContext;
    /**
     * Stays 1.0 when the feature has no rarity modifier.
     */
    public float rarity = 1.0F;
    public float discardChance;
    public int veinSize;
    public Color color;
    /**
     * Set only when the config is the expected ore config and the feature is a class_5875.
     */
    public boolean hasSpecialFeature;

    public static Map<class_5321<class_1959>, List<Ore>> register()
    {
        class_7225.class_7874 wrapperLookup = class_7887.method_46817();

        class_7225.class_7226<class_6796> placedFeatures = wrapperLookup.method_46762(class_7924.field_41245);

        // Walks from one preset entry to one dimension's biome source and collects the biomes that
        // source can produce.
        List<class_6880<class_1959>> biomes = wrapperLookup.method_46762(class_7924.field_41250).method_46747(class_5317.field_25050).comp_349().method_45546().comp_1014().get(class_5363.field_25413).comp_1013().method_12098().method_28443().stream().toList();

        // One entry per generation step, built from the feature lists of those biomes; each entry
        // maps a feature to its index.
        List<class_7510.class_6827> indexedFeatures = class_7510.method_44210(
                biomes,
                registryEntry -> registryEntry.comp_349().method_30970().method_30983(),
                true
        );

        // Keyed by the resolved placed feature, so the biome feature lists below can be matched
        // against it.
        Map<class_6796, Ore> ores = new HashMap<>();

        class_5321<class_6796> smallDebrisKey = class_6816.field_36048;
        // Both keys use step 7 and the same color.
        register(ores, indexedFeatures, placedFeatures, smallDebrisKey, 7, new Color(209, 27, 245));
        class_5321<class_6796> largeDebrisKey = class_6816.field_36047;
        register(ores, indexedFeatures, placedFeatures, largeDebrisKey, 7, new Color(209, 27, 245));

        Map<class_5321<class_1959>, List<Ore>> oresByBiome = new HashMap<>();
        biomes.forEach(registryEntry -> {
            // An empty list is added first, so a biome with no tracked feature still gets a key.
            oresByBiome.put(registryEntry.method_40230().get(), new ArrayList<>());
            // Flattens the biome's feature lists across all steps. A tracked feature listed more
            // than once is added once per occurrence.
            Stream<class_6796> stream = registryEntry.comp_349().method_30970().method_30983().stream().flatMap(class_6885::method_40239).map(class_6880::comp_349);
            stream.filter(ores::containsKey).forEach(placedFeature -> {
                oresByBiome.get(registryEntry.method_40230().get()).add(ores.get(placedFeature));
            });
        });

        return oresByBiome;
    }

    private static void register(Map<class_6796, Ore> map, List<class_7510.class_6827> indexer, class_7225.class_7226<class_6796> oreRegistry, class_5321<class_6796> oreKey, int genStep, Color color)
    {
        class_6796 orePlacement = oreRegistry.method_46747(oreKey).comp_349();
        // genStep must be a valid index into indexer, or get throws.
        int index = indexer.get(genStep).comp_304().applyAsInt(orePlacement);
        Ore ore = new Ore(orePlacement, genStep, index, color);
        // Registering the same key again replaces the earlier Ore.
        map.put(orePlacement, ore);
    }

    private Ore(class_6796 placedFeature, int generationStep, int featureIndex, Color color)
    {
        this.generationStep = generationStep;
        this.featureIndex = featureIndex;

        this.color = color;

        // Height context from the current world, or a default range when no world is loaded
        class_310 client = class_310.method_1551();
        // With no world loaded this gives a range from bottom 0 with height 256; otherwise it uses
        // the world's bottom and height.
        this.placementContext = new class_5868(null, class_5539.method_39034((client.field_1687 != null) ? client.field_1687.method_31607() : 0, (client.field_1687 != null) ? client.field_1687.method_8597().comp_653() : 256));

        // Later modifiers of the same kind override earlier ones; other modifier types are
        // ignored.
        for (Object modifier : placedFeature.comp_335())
        {
            if (modifier instanceof class_6793 countModifier)
            {
                this.count = ((CountPlacementModifierAccessor) countModifier).getCount();
            }
            else if (modifier instanceof class_6795 heightModifier)
            {
                this.height = ((HeightRangePlacementModifierAccessor) heightModifier).getHeight();
            }
            else if (modifier instanceof class_6799 rarityModifier)
            {
                this.rarity = ((RarityFilterPlacementModifierAccessor) rarityModifier).getChance();
            }
        }

        class_3037 config = placedFeature.comp_334().comp_349().comp_333();
        if(config instanceof class_3124 oreConfig) {
            this.discardChance = oreConfig.field_29064;
            this.veinSize = oreConfig.field_13723;
            if(placedFeature.comp_334().comp_349().comp_332() instanceof class_5875) {
                this.hasSpecialFeature = true;
            }
        }
        else
        {
            // An unexpected config aborts the whole register() call, since nothing catches this
            // exception.
            throw new IllegalStateException("config for " + placedFeature + " is not OreFeatureConfig.class");
        }
    }

}
