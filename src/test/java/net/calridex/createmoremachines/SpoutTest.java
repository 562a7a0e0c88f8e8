/*
 * Tests bulk processing: a spout pouring lava into a casting block and onto a recipe block, and
 * BulkFanHelper and BulkRecipeHelper applying recipes to very large stacks. The spout is the first
 * entry of SPOUTS, placed two above p, and pour fills it, ticks it once and reports what is left
 * in its tank. Recipe helpers build processing recipes that yield two items per output, and
 * cooking recipes that yield three of their input. String results have "minecraft:" stripped for
 * comparison.
 */
package net.calridex.createmoremachines;
import static com.simibubi.create.content.kinetics.fan.processing.AllFanProcessingTypes.*;
import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.level.material.Fluids.LAVA;
import static net.minecraftforge.common.capabilities.ForgeCapabilities.FLUID_HANDLER;
import static net.minecraftforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE;
import static org.junit.jupiter.api.Assertions.*;
import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.kinetics.fan.processing.*;
import com.simibubi.create.content.processing.recipe.*;
import com.simibubi.create.foundation.fluid.FluidIngredient;
import fr.lucreeper74.createmetallurgy.content.blocks.casting.*;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fluids.FluidStack;
import net.calridex.createmoremachines.api.content.spout.*;
import net.calridex.createmoremachines.utils.*;
import org.junit.jupiter.api.Test;

class SpoutTest extends ModTest {
  BlockPos p=new BlockPos(0,0,0);
  Level l=new Level(false);
  CMMSpoutBlockEntity s=place(l,p.above(2),CreateMoreMachines.SPOUTS.values().iterator().next());
  ResourceLocation id=new ResourceLocation("a");
  void set(Block b){l.m_7731_(p,b.defaultBlockState(),3);}
  /**
   * Fills n mB of lava through the fluid capability, runs one tick and returns the amount left in
   * the tank.
   */
  int pour(int n){s.getCapability(FLUID_HANDLER,null).orElse(null).fill(new FluidStack(LAVA,n),EXECUTE);s.tick();return s.getCurrentFluidInTank().getAmount();}
  ProcessingOutput o(Item i,float c){return new ProcessingOutput(new ItemStack(i,2),c);}
  Recipe<?> r(AllRecipeTypes t,Item i,List<FluidIngredient> f,ProcessingOutput... o){return new ProcessingRecipe<>(t.getType(),id,Ingredient.of(i),List.of(o),f,List.of());}
  Recipe<?> c(RecipeType<?> t,String id,Item in){return new AbstractCookingRecipe(t,new ResourceLocation(id),Ingredient.of(in),new ItemStack(in,3));}
  String t(Object o){return (""+o).replace("minecraft:","");}
  String p(Item i,int n,FanProcessingType t){return t(BulkFanHelper.process(new ItemStack(i,n),l,t));}
  String a(Recipe<?> r,int max){return t(BulkRecipeHelper.applyRecipeOn(l,new ItemStack(COBBLESTONE,50000),r,max));}
  @Test void casts(){
    var c=new CastingBlockEntity(p,null);
    l.setBlockEntity(c);
    assertEquals(10,pour(100));
    // Of 100 mB poured, 90 move into the casting tank in one tick and 10 stay in the spout.
    assertEquals(90,c.tank.getFluidAmount());
  }
  @Test void cmr(){
    Block a=new Block(Block.Properties.of()),b=new Block(Block.Properties.of());
    l.m_7465_().replaceRecipes(List.of(new fr.iglee42.cmr.recipes.BlockSpoutingRecipe(id,a,FluidIngredient.fromFluid(LAVA,600),b.defaultBlockState(),List.of(o(FLINT,1)))));
    set(a);
    // The recipe needs 600 mB, so 1000 poured leaves 400; the block turns into b and drops one
    // item entity holding 2 flint.
    assertEquals(400,pour(1000));
    assertEquals(b,l.m_8055_(p).m_60734_());
    assertEquals("2 flint",t(((net.minecraft.world.entity.item.ItemEntity)l.entities.get(0)).getItem()));
    set(a);
    s.tick();
    // Once a is given a behaviour that returns 0, it takes precedence over the recipe: the tank
    // keeps 400 + 600 = 1000 and the block stays a.
    CMMBlockSpoutingBehaviour.BY_BLOCK.put(a,(v,w,x,y,z)->0);
    assertEquals(1000,pour(600));
    assertEquals(a,l.m_8055_(p).m_60734_());
  }
  @Test void fan(){
    l.m_7465_().replaceRecipes(List.of(r(AllRecipeTypes.SPLASHING,COBBLESTONE,List.of(),o(GRAVEL,1)),r(AllRecipeTypes.HAUNTING,COBBLESTONE,List.of(),o(FLINT,.25f),o(GRAVEL,.05f),o(FLINT,.25f)),
      c(RecipeType.f_44110_,"",IRON_INGOT),c(RecipeType.f_44109_,"",GOLD_INGOT),c(RecipeType.f_44110_,"_manual_only",GOLD_INGOT),r(AllRecipeTypes.SPLASHING,FLINT,List.of(FluidIngredient.fromFluid(LAVA,1)))));
    // Each of these is expected to give null: 32768 cobblestone under splashing, a fan type with
    // no recipes, gold under smoking (its only recipe ends in _manual_only, which CAN_BE_AUTOMATED
    // rejects), and flint whose splashing recipe needs lava.
    for(var s:List.of(p(COBBLESTONE,32768,SPLASHING),p(COBBLESTONE,40000,new FanProcessingType(){}),p(GOLD_INGOT,40000,SMOKING),p(FLINT,40000,SPLASHING)))assertEquals("null",s);
    assertEquals("[80000 gravel]",p(COBBLESTONE,40000,SPLASHING));
    // Each cooking recipe yields 3 per input, so 40000 gives 120000.
    assertEquals("[120000 iron_ingot]",p(IRON_INGOT,40000,SMOKING));
    assertEquals("[120000 gold_ingot]",p(GOLD_INGOT,40000,BLASTING));
    var h=BulkFanHelper.process(new ItemStack(COBBLESTONE,40000),l,HAUNTING);
    assertEquals(2,h.size());
    // Two flint outputs, each 2 at chance 0.25, give about 40000 * 2 * 0.25 * 2 = 40000 in one
    // stack, and gravel at 0.05 gives about 40000 * 2 * 0.05 = 4000, within the stated tolerances.
    assertEquals(40000,h.get(0).getCount(),500);
    assertEquals(4000,h.get(1).getCount(),300);
  }
  @Test void recipe(){
    var two=r(AllRecipeTypes.HAUNTING,COBBLESTONE,List.of(),o(FLINT,1),o(GRAVEL,1));
    assertEquals("[2000 flint, 2000 gravel]",a(two,1000));
    // Only 50000 cobblestone are supplied, so a limit of 60000 still yields 50000 applications, or
    // 100000 of each output.
    assertEquals("[100000 flint, 100000 gravel]",a(two,60000));
    // 50000 applications at 3 gravel each give 150000.
    assertEquals("[150000 gravel]",a(c(null,"",GRAVEL),60000));
  }
}
