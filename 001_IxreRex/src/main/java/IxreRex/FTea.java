/*
 * Sets up a Minecraft Forge mod of cups, teas, milk drinks and thermos variants, and holds every
 * item in static fields. preInit reads one effect strength per drink from the config file, builds
 * the items, passes those strengths into the drink constructors and registers the items. load then
 * binds inventory models (client only), creates two achievements, adds crafting and smelting
 * recipes and registers two event handlers. The call order matters: the strengths must be read
 * before Teas(), and every item must exist before registration, recipes, models or achievements
 * refer to it.
 */
package IxreRex;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Achievement;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * The mod id, name and version come from FTea_About constants. The accepted version range "[1.8]"
 * admits only 1.8.
 */
@Mod(name = FTea_About.ModName, modid = FTea_About.ModID, version = FTea_About.Version, acceptedMinecraftVersions = "[1.8]")
public class FTea 
{
	/**
	 * Static so that other classes and both lifecycle handlers share one instance of each item.
	 * They stay null until preInit assigns them.
	 */
	public static Item	burnedCup, clayCup, teaCup, water, boiledWater, cocoaPowder, cocoaDrink,
						roseTea, dandelionTea, daisyTea, bushTea, alliumTea, lilacTea, orchidTea, cactusTea, lilypadTea;
	
	public static Item	milk, chocoMilk, boiledMilk, crumpet,
	                    thermos;
												
	/**
	 * Effect strengths read from the config in preInit. Each defaults to 1 and is passed to both
	 * the plain drink and its thermos twin in Teas().
	 */
	public static int	cocoaDrink_Strong, roseTea_Strong, dandelionTea_Strong, daisyTea_Strong, bushTea_Strong, alliumTea_Strong, lilacTea_Strong,
						orchidTea_Strong, chocoMilk_Strong, cactusTea_Strong, lilypadTea_Strong;
			
	/**
	 * Thermos versions of each potion drink. Each one is built with the same arguments as its
	 * plain counterpart except for the final boolean.
	 */
	public static Item	therm_cocoaDrink, therm_roseTea, therm_dandelionTea, therm_daisyTea, therm_bushTea, therm_alliumTea, therm_lilacTea,
						therm_orchidTea, therm_chocoMilk, therm_cactusTea, therm_lilypadTea;
	
	/**
	 * Null until load runs. Their constructors need boiledWater and bushTea, so they can only be
	 * built after preInit.
	 */
	public static Achievement prepared, mess;
	
    /**
     * Runs before load. It must finish creating and registering items, because load's recipes,
     * models and achievements all reference these fields.
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
	{
    	// Forge supplies the suggested per-mod config file path. load() reads any existing values
    	// before the get calls below.
    	Configuration config = new Configuration(event.getSuggestedConfigurationFile());
    	
    	config.load();
    	
    	// The notice is written beside the category because the strength value goes into the drink
    	// constructor unchecked.
    	config.addCustomCategoryComment("Effects strength", "NOTICE: Make sure the strength is supported by the potion effect!");
    	
        // get returns the stored value, or creates the entry with default 1 when it is missing.
        // For example, a fresh install yields 1 for every strength.
        cocoaDrink_Strong 		= config.get("Effects strength", "Cocoa Drink (Haste) strength",	1).getInt();
        roseTea_Strong			= config.get("Effects strength", "Rose Tea (Resistance) strength",	1).getInt();
        dandelionTea_Strong 	= config.get("Effects strength", "Dandelion Tea (Regeneration) strength",	1).getInt();
        daisyTea_Strong 		= config.get("Effects strength", "Daisy Tea (Strength) strength",	1).getInt();
        bushTea_Strong 			= config.get("Effects strength", "Bush Tea (Nausea) strength",	1).getInt();
        alliumTea_Strong 		= config.get("Effects strength", "Allium Tea (Blindness) strength",	1).getInt();
        lilacTea_Strong 		= config.get("Effects strength", "Lilac Tea (Invisibility) strength",1).getInt();
        orchidTea_Strong 		= config.get("Effects strength", "Orchid Tea (Slowness) strength",	1).getInt();
        chocoMilk_Strong 		= config.get("Effects strength", "Chocolate Milk (Speed) strength",	1).getInt();
        cactusTea_Strong 		= config.get("Effects strength", "Cactus Tea (Fire Resistance) strength",1).getInt();
        lilypadTea_Strong 		= config.get("Effects strength", "Lily Pad Tea (Water Breathing) strength",1).getInt();
    	
        // Saving writes back any entries that get just created with defaults, so the file lists
        // every option after the first run.
        config.save();
        
    	  // The thermos uses 16 in the chained call where the cups below use 64.
    	  thermos = new Item()
    	        .func_77655_b("thermos")
    			.func_77637_a(CreativeTabs.field_78026_f)
    			.func_77625_d(16);
    	
          burnedCup = new Item()
                .func_77655_b("burnedCup")
                .func_77637_a(CreativeTabs.field_78026_f)
                .func_77625_d(64);
      
          clayCup = new Item()
                .func_77655_b("clayCup")
                .func_77637_a(CreativeTabs.field_78026_f)
                .func_77625_d(64);
      
          // Built from the TeaCup subclass rather than plain Item, while otherwise sharing the
          // same chained setup as the other cups.
          teaCup = new TeaCup()
                .func_77655_b("teaCup")
                .func_77637_a(CreativeTabs.field_78026_f)
                .func_77625_d(64);
      
          cocoaPowder = new Item()
                .func_77655_b("cocoaPowder")
                .func_77625_d(64)
                .func_77637_a(CreativeTabs.field_78039_h);
      
          // ItemFood with 6 as its food amount and false for the wolf-food flag.
          crumpet = (new ItemFood(6, false))
                .func_77655_b("crumpet")
                .func_77625_d(64)
                .func_77637_a(CreativeTabs.field_78039_h);
      
          // These drink subclasses take a single int. No creative-tab call is chained on them
          // here.
          water = (new NormalDrink(1))
                .func_77655_b("water");
      
          milk = (new Milk(2))
                .func_77655_b("milk");
      
          boiledWater = new Item()
                .func_77655_b("boiledWater")
                .func_77637_a(CreativeTabs.field_78026_f);
      
          boiledMilk = (new BoiledMilk(4))
                .func_77655_b("boiledMilk");
          
          // Must come after the config reads above, because Teas() passes the *_Strong fields into
          // its constructors. Called earlier, those fields would still be 0.
          Teas();
          
          // Registration needs every field assigned, so it runs after Teas() and the items above.
          RegisterItems();
	}
	
    @Mod.EventHandler
    public void load(FMLInitializationEvent event)
	{	
    	// Models are bound through the Minecraft client instance, which a dedicated server lacks.
    	if (FMLCommonHandler.instance().getSide().isClient()) RegisterModels();
    	
    	// Placed at 0,0 and 1,0 with no parent achievement, using boiledWater and bushTea as
    	// icons.
    	prepared = (new Achievement("prepared", "prepared", 0, 0, boiledWater, null)).func_75971_g();
    	mess = (new Achievement("mess", "mess", 1, 0, bushTea, null)).func_75971_g();
        
        // Recipes run after preInit, so every item field they use is already assigned.
        Recipes();
		
		// CraftingHandler goes on the FML bus and EntityInteract on the Forge event bus. Each
		// handler type is registered once per load.
		FMLCommonHandler.instance().bus().register(new CraftingHandler());
        
        MinecraftForge.EVENT_BUS.register(new EntityInteract());
	}
    
    /**
     * Adds recipes for cups, teas, drinks and thermos fills, plus smelting. In the clay cup
     * pattern the top row is blank and three 'y' items form a U shape, giving one clayCup.
     */
    public void Recipes()
    {
    	//Items
        GameRegistry.addShapedRecipe(new ItemStack(clayCup, 1), "   ", "y y", " y ", 'y', Items.field_151119_aD);
        // The thermos uses the same U layout, with a 'g' item in the middle of the second row.
        GameRegistry.addShapedRecipe(new ItemStack(thermos, 1), "   ", "igi", " i ", 'i', Items.field_151042_j, 'g', Items.field_151069_bo);
        // The burnedCup, made by smelting clayCup below, is turned into the teaCup here with one
        // item of metadata 15.
        GameRegistry.addShapelessRecipe(new ItemStack(teaCup, 1), burnedCup, new ItemStack(Items.field_151100_aR, 1, 15));
        // One input stack of metadata 3 yields 4 cocoaPowder.
        GameRegistry.addShapelessRecipe(new ItemStack(cocoaPowder, 4), new ItemStack(Items.field_151100_aR, 1, 3));
        GameRegistry.addShapelessRecipe(new ItemStack(crumpet, 1), Items.field_151110_aK, Items.field_151117_aB, Items.field_151015_O);
        
        //Teas
        GameRegistry.addShapelessRecipe(new ItemStack(roseTea, 1), new ItemStack(Blocks.field_150398_cm, 1, 4), boiledWater);
        // Each tea is shapeless: one flower or plant plus one boiledWater. Boiling water through
        // smelting is therefore a step before any tea.
        GameRegistry.addShapelessRecipe(new ItemStack(dandelionTea, 1), Blocks.field_150327_N, boiledWater);
        GameRegistry.addShapelessRecipe(new ItemStack(daisyTea, 1), new ItemStack(Blocks.field_150328_O, 1, 8), boiledWater);
        GameRegistry.addShapelessRecipe(new ItemStack(bushTea, 1), new ItemStack(Blocks.field_150362_t), boiledWater);
        GameRegistry.addShapelessRecipe(new ItemStack(alliumTea, 1), new ItemStack(Blocks.field_150328_O, 1, 2), boiledWater);
        GameRegistry.addShapelessRecipe(new ItemStack(lilacTea, 1), new ItemStack(Blocks.field_150398_cm, 1, 1), boiledWater);
        GameRegistry.addShapelessRecipe(new ItemStack(orchidTea, 1), new ItemStack(Blocks.field_150328_O, 1, 1), boiledWater);
        
        //Drinks
        GameRegistry.addShapelessRecipe(new ItemStack(chocoMilk, 1), cocoaPowder, cocoaPowder, boiledMilk);
        // cocoaDrink needs one cocoaPowder, one other item and boiledWater. chocoMilk above
        // instead needs two cocoaPowder and boiledMilk.
        GameRegistry.addShapelessRecipe(new ItemStack(cocoaDrink, 1), cocoaPowder, Items.field_151102_aT, boiledWater);
        GameRegistry.addShapelessRecipe(new ItemStack(cactusTea, 1), new ItemStack(Items.field_151100_aR, 1, 2), boiledWater);
        GameRegistry.addShapelessRecipe(new ItemStack(lilypadTea, 1), new ItemStack(Blocks.field_150392_bi), boiledWater);
        
        //Thermos
        GameRegistry.addShapelessRecipe(new ItemStack(therm_roseTea, 1), new ItemStack(thermos), roseTea, roseTea, roseTea);
        // Each thermos variant takes one empty thermos plus three of the same plain drink. For
        // example, thermos + 3 dandelionTea gives 1 therm_dandelionTea.
        GameRegistry.addShapelessRecipe(new ItemStack(therm_dandelionTea, 1), new ItemStack(thermos), dandelionTea, dandelionTea, dandelionTea);
        GameRegistry.addShapelessRecipe(new ItemStack(therm_daisyTea, 1), new ItemStack(thermos), daisyTea, daisyTea, daisyTea);
        GameRegistry.addShapelessRecipe(new ItemStack(therm_bushTea, 1), new ItemStack(thermos), bushTea, bushTea, bushTea);
        GameRegistry.addShapelessRecipe(new ItemStack(therm_alliumTea, 1), new ItemStack(thermos), alliumTea, alliumTea, alliumTea);
        GameRegistry.addShapelessRecipe(new ItemStack(therm_lilacTea, 1), new ItemStack(thermos), lilacTea, lilacTea, lilacTea);
        GameRegistry.addShapelessRecipe(new ItemStack(therm_orchidTea, 1), new ItemStack(thermos), orchidTea, orchidTea, orchidTea);
        GameRegistry.addShapelessRecipe(new ItemStack(therm_chocoMilk, 1), new ItemStack(thermos), chocoMilk, chocoMilk, chocoMilk);
        GameRegistry.addShapelessRecipe(new ItemStack(therm_cocoaDrink, 1), new ItemStack(thermos), cocoaDrink, cocoaDrink, cocoaDrink);        
        GameRegistry.addShapelessRecipe(new ItemStack(therm_cactusTea, 1), new ItemStack(thermos), cactusTea, cactusTea, cactusTea);
        GameRegistry.addShapelessRecipe(new ItemStack(therm_lilypadTea, 1), new ItemStack(thermos), lilypadTea, lilypadTea, lilypadTea);
        
        //Smelting
        GameRegistry.addSmelting(new ItemStack(clayCup), new ItemStack(burnedCup), 0.3F);
        // The float is the smelting experience. Water boils to boiledWater at 0.2F, while clayCup
        // and milk give 0.3F.
        GameRegistry.addSmelting(new ItemStack(water), new ItemStack(boiledWater), 0.2F);
        GameRegistry.addSmelting(new ItemStack(milk), new ItemStack(boiledMilk), 0.3F);
    }
    
    /**
     * Builds each potion drink as a plain and thermos pair that differ only in the last boolean.
     * It reads the *_Strong fields, so it must run after the config has been loaded.
     */
    public void Teas()
    {
    	// Every duration here equals 20 times the seconds in its text label. For example, 8*60*5 =
    	// 2400 sits beside "2 min", and 2400 / 20 = 120 seconds.
    	cocoaDrink = (new DrinkWithPotion(4, 3, 8*60*5, cocoaDrink_Strong, "Haste", "2 min", false))
    			.func_77655_b("cocoaDrink");
    	therm_cocoaDrink = (new DrinkWithPotion(4, 3, 8*60*5, cocoaDrink_Strong, "Haste", "2 min", true))
    			.func_77655_b("therm_cocoaDrink");
    	
        // 2*60*10 = 1200 pairs with "1 min", which is the same 1200 that 20*60 gives for daisyTea.
        roseTea = (new DrinkWithPotion(2, 11, 2*60*10, roseTea_Strong, "Resistance", "1 min", false))
        	.func_77655_b("roseTea");
        therm_roseTea = (new DrinkWithPotion(2, 11, 2*60*10, roseTea_Strong, "Resistance", "1 min", true))
            	.func_77655_b("therm_roseTea");
        
        // 100 pairs with "5 sec", the shortest duration in the set, since 5 * 20 = 100.
        dandelionTea = (new DrinkWithPotion(2, 10, 100, dandelionTea_Strong, "Regeneration", "5 sec", false))
        	.func_77655_b("dandelionTea");
        therm_dandelionTea = (new DrinkWithPotion(2, 10, 100, dandelionTea_Strong, "Regeneration", "5 sec", true))
            	.func_77655_b("therm_dandelionTea");
        
        daisyTea = (new DrinkWithPotion(2, 5, 20*60, daisyTea_Strong, "Strength", "1 min", false))
        	.func_77655_b("daisyTea");
        therm_daisyTea = (new DrinkWithPotion(2, 5, 20*60, daisyTea_Strong, "Strength", "1 min", true))
            	.func_77655_b("therm_daisyTea");
        
        // 10*20 = 200 pairs with "10 sec". Lilac's 10*60 = 600 pairs with "30 sec" on the same
        // 20-per-second scale.
        bushTea = (new DrinkWithPotion(4, 9, 10*20, bushTea_Strong, "Nausea", "10 sec", false))
        	.func_77655_b("bushTea");
        therm_bushTea = (new DrinkWithPotion(4, 9, 10*20, bushTea_Strong, "Nausea", "10 sec", true))
            	.func_77655_b("therm_bushTea");
        
        alliumTea = (new DrinkWithPotion(4, 15, 10*20, alliumTea_Strong, "Blindness", "10 sec", false))
        	.func_77655_b("alliumTea");
        therm_alliumTea = (new DrinkWithPotion(4, 15, 10*20, alliumTea_Strong, "Blindness", "10 sec", true))
            	.func_77655_b("therm_alliumTea");
        
        lilacTea = (new DrinkWithPotion(4, 14, 10*60, lilacTea_Strong, "Invisibility", "30 sec", false))
        	.func_77655_b("lilacTea");
        therm_lilacTea = (new DrinkWithPotion(4, 14, 10*60, lilacTea_Strong, "Invisibility", "30 sec", true))
            	.func_77655_b("therm_lilacTea");
        
        orchidTea = (new DrinkWithPotion(4, 2, 10*20, orchidTea_Strong, "Slowness", "10 sec", false))
        	.func_77655_b("orchidTea");
        therm_orchidTea = (new DrinkWithPotion(4, 2, 10*20, orchidTea_Strong, "Slowness", "10 sec", true))
            	.func_77655_b("therm_orchidTea");
        
        chocoMilk = (new DrinkWithPotion(4, 1, 8*60*5, chocoMilk_Strong, "Speed", "2 min", false))
        	.func_77655_b("chocoMilk");
        therm_chocoMilk = (new DrinkWithPotion(4, 1, 8*60*5, chocoMilk_Strong, "Speed", "2 min", true))
            	.func_77655_b("therm_chocoMilk");
        
        cactusTea = (new DrinkWithPotion(2, 12, 120*20, cactusTea_Strong, "Fire Resistance", "2 min", false))
        	.func_77655_b("cactusTea");
        therm_cactusTea = (new DrinkWithPotion(2, 12, 120*20, cactusTea_Strong, "Fire Resistance", "2 min", true))
            	.func_77655_b("therm_cactusTea");
        
        lilypadTea = (new DrinkWithPotion(2, 13, 120*20, lilypadTea_Strong, "Water Breathing", "2 min", false))
        	.func_77655_b("lilypadTea");
        therm_lilypadTea = (new DrinkWithPotion(2, 13, 120*20, lilypadTea_Strong, "Water Breathing", "2 min", true))
            	.func_77655_b("therm_lilypadTea");
    }
    
    /**
     * Registers each item under the same name string that its chained setup used. Renaming here
     * without also renaming the model path breaks the ftea:<name> model lookup.
     */
    public void RegisterItems()
    {
    	//Items
        GameRegistry.registerItem(burnedCup, "burnedCup");
        GameRegistry.registerItem(clayCup, "clayCup");
        GameRegistry.registerItem(teaCup, "teaCup");
        GameRegistry.registerItem(water, "water");
        GameRegistry.registerItem(crumpet, "crumpet");
        GameRegistry.registerItem(thermos, "thermos");
        
        GameRegistry.registerItem(boiledMilk, "boiledMilk");
        GameRegistry.registerItem(milk, "milk");
	    GameRegistry.registerItem(boiledWater, "boiledWater");
	    GameRegistry.registerItem(cocoaPowder, "cocoaPowder");
	    GameRegistry.registerItem(cocoaDrink, "cocoaDrink");
	    GameRegistry.registerItem(chocoMilk, "chocoMilk");
            
        //Teas
        GameRegistry.registerItem(roseTea, "roseTea");
        GameRegistry.registerItem(dandelionTea, "dandelionTea");
        GameRegistry.registerItem(daisyTea, "daisyTea");
        GameRegistry.registerItem(bushTea, "bushTea");
        GameRegistry.registerItem(alliumTea, "alliumTea");
        GameRegistry.registerItem(lilacTea, "lilacTea");
        GameRegistry.registerItem(orchidTea, "orchidTea");
        GameRegistry.registerItem(lilypadTea, "lilypadTea");
        GameRegistry.registerItem(cactusTea, "cactusTea");
        
        //Thermos
        GameRegistry.registerItem(therm_cocoaDrink, "therm_cocoaDrink");
        GameRegistry.registerItem(therm_roseTea, "therm_roseTea");
        GameRegistry.registerItem(therm_dandelionTea, "therm_dandelionTea");
        GameRegistry.registerItem(therm_daisyTea, "therm_daisyTea");
        GameRegistry.registerItem(therm_bushTea, "therm_bushTea");
        GameRegistry.registerItem(therm_alliumTea, "therm_alliumTea");
        GameRegistry.registerItem(therm_lilacTea, "therm_lilacTea");
        GameRegistry.registerItem(therm_orchidTea, "therm_orchidTea");
        GameRegistry.registerItem(therm_chocoMilk, "therm_chocoMilk");
        GameRegistry.registerItem(therm_lilypadTea, "therm_lilypadTea");
        GameRegistry.registerItem(therm_cactusTea, "therm_cactusTea");
    }
    
    /**
     * Only called on the client from load, because it goes through the Minecraft client instance.
     * Each item is bound at metadata 0 to the inventory variant of the model "ftea:<name>".
     */
    public void RegisterModels()
    {
    	// The "ftea" prefix is typed literally and matches FTea_About.ModID. The two must stay
    	// equal for the model paths to resolve under this mod.
    	Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
      		(burnedCup, 0, new ModelResourceLocation("ftea:" + "burnedCup", "inventory"));
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
	      	(clayCup, 0, new ModelResourceLocation("ftea:" + "clayCup", "inventory"));
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
    		(teaCup, 0, new ModelResourceLocation("ftea:" + "teaCup", "inventory"));
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
    		(water, 0, new ModelResourceLocation("ftea:" + "water", "inventory"));
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
    		(crumpet, 0, new ModelResourceLocation("ftea:" + "crumpet", "inventory"));
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
    		(thermos, 0, new ModelResourceLocation("ftea:" + "thermos", "inventory"));
	      
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
    		(boiledWater, 0, new ModelResourceLocation("ftea:" + "boiledWater", "inventory"));
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
    		(cocoaPowder, 0, new ModelResourceLocation("ftea:" + "cocoaPowder", "inventory"));
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
    		(cocoaDrink, 0, new ModelResourceLocation("ftea:" + "cocoaDrink", "inventory"));
	      
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
    	   (roseTea, 0, new ModelResourceLocation("ftea:" + "roseTea", "inventory"));
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
    		(dandelionTea, 0, new ModelResourceLocation("ftea:" + "dandelionTea", "inventory"));
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
    		(daisyTea, 0, new ModelResourceLocation("ftea:" + "daisyTea", "inventory"));
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
            (bushTea, 0, new ModelResourceLocation("ftea:" + "bushTea", "inventory"));
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
            (alliumTea, 0, new ModelResourceLocation("ftea:" + "alliumTea", "inventory"));
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
            (lilacTea, 0, new ModelResourceLocation("ftea:" + "lilacTea", "inventory"));
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
            (orchidTea, 0, new ModelResourceLocation("ftea:" + "orchidTea", "inventory"));
	      
	      // The milk items only get models here, because RegisterItems registered them but they
	      // had none in the groups above.
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
		 (milk, 0, new ModelResourceLocation("ftea:" + "milk", "inventory"));
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
		 (chocoMilk, 0, new ModelResourceLocation("ftea:" + "chocoMilk", "inventory"));
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
		 (boiledMilk, 0, new ModelResourceLocation("ftea:" + "boiledMilk", "inventory"));
	      
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
		 (cactusTea, 0, new ModelResourceLocation("ftea:" + "cactusTea", "inventory"));
	      Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
		 (lilypadTea, 0, new ModelResourceLocation("ftea:" + "lilypadTea", "inventory"));
          
          /**
         *  Thermos
         */
          
          Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
  		(therm_cocoaDrink, 0, new ModelResourceLocation("ftea:" + "therm_cocoaDrink", "inventory"));
          // The thermos variants use model names prefixed "therm_", matching their registry names.
          Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
  		(therm_roseTea, 0, new ModelResourceLocation("ftea:" + "therm_roseTea", "inventory"));
          Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
  		(therm_dandelionTea, 0, new ModelResourceLocation("ftea:" + "therm_dandelionTea", "inventory"));
          Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
  		(therm_daisyTea, 0, new ModelResourceLocation("ftea:" + "therm_daisyTea", "inventory"));
          Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
  		(therm_bushTea, 0, new ModelResourceLocation("ftea:" + "therm_bushTea", "inventory"));
          Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
  		(therm_alliumTea, 0, new ModelResourceLocation("ftea:" + "therm_alliumTea", "inventory"));
          Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
  		(therm_lilacTea, 0, new ModelResourceLocation("ftea:" + "therm_lilacTea", "inventory"));
          Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
  		(therm_orchidTea, 0, new ModelResourceLocation("ftea:" + "therm_orchidTea", "inventory"));
          Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
  		(therm_chocoMilk, 0, new ModelResourceLocation("ftea:" + "therm_chocoMilk", "inventory"));
          Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
  		(therm_cactusTea, 0, new ModelResourceLocation("ftea:" + "therm_cactusTea", "inventory"));
          Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a
  		(therm_lilypadTea, 0, new ModelResourceLocation("ftea:" + "therm_lilypadTea", "inventory"));        
    }
}
