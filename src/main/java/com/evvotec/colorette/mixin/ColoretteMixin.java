/*
 * Mixin into class_329 that runs at the start of renderHotbar. It draws each of the nine hotbar
 * stacks and, in one case, an extra slot holding a stack of ColoretteManager's main block item:
 * the offhand stack is empty, playerArm equals class_1306.field_6182 and method_7337() holds.
 * Shadowed field_2035 is the source of the player and of field_1772, and field_2011 and field_2029
 * give the horizontal center and the baseline for layout. Every stack goes through method_1762
 * with its own increasing seed.
 */
package com.evvotec.colorette.mixin;

import com.evvotec.colorette.ColoretteManager;

import net.minecraft.class_1306;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class ColoretteMixin {

    @Final
    @Shadow
    private static final class_2960 WIDGETS_TEXTURE = new class_2960("textures/gui/widgets.png");
    @Final
    @Shadow private class_310 field_2035;
    @Shadow private int field_2029;
    @Shadow private int field_2011;

    /**
     * Returns null when method_1560() is not a class_1657 instance; otherwise it returns that
     * value cast.
     */
    @Shadow private class_1657 method_1737() {
        return !(this.field_2035.method_1560() instanceof class_1657) ? null : (class_1657)this.field_2035.method_1560();
    }

    @Inject(
            method = "renderHotbar",
            at = @At(value = "HEAD")
    )

    private void onRenderHotbarHead(float tickDelta, class_332 context, CallbackInfo info) {
        class_1657 playerEntity = this.method_1737();
        class_1306 playerArm = playerEntity.method_6068().method_5928();
        class_1799 playerOffhandItem = playerEntity.method_6079();
        // Only the item of getMainBlock() is used, and a new stack is built from it on every
        // render call.
        class_1799 mainBlockSlotItem = new class_1799(ColoretteManager.getMainBlock().method_7909());

        int centerX = this.field_2011 / 2;
        int seed = 1;

        // Items sit 19 above field_2029, e.g. at 481 when field_2029 is 500.
        int y = this.field_2029 - 16 - 3;

        // render hotbar items
        for (int t = 0; t < 9; t++) {
            // Slots are 20 apart starting 88 left of center: t = 0 gives centerX - 88 and t = 8
            // gives centerX + 72.
            int x = centerX - 90 + t * 20 + 2;
            this.method_1762(context, x, y, tickDelta, playerEntity, playerEntity.method_31548().field_7547.get(t), seed++);
        }

        // if off hand doesn't have an item
        if (playerOffhandItem.method_7960() && playerArm == class_1306.field_6182 && playerEntity.method_7337()) {
            // renders the off hand slot
            context.method_25302(WIDGETS_TEXTURE,centerX - 91 - 29, this.field_2029 - 23, 24, 22, 29, 24);
            // renders the item in the off hand
            this.method_1762(context, centerX - 91 - 26, y, tickDelta, playerEntity, mainBlockSlotItem, seed++);
        }
    }


    @Shadow
    private void method_1762(class_332 context, int x, int y, float tickDelta, class_1657 player, class_1799 stack, int seed) {
        if (!stack.method_7960()) {
            float f = stack.method_7965() - tickDelta;
            if (f > 0.0F) {
                // When f > 0, the item is shrunk horizontally by 1/g and stretched vertically by
                // (g + 1)/2 about (x + 8, y + 12). For example, f = 5 gives g = 2, which gives
                // scales of 0.5 and 1.5.
                float g = 1.0F + f / 5.0F;
                context.method_51448().method_22903();
                context.method_51448().method_46416(x + 8, y + 12, 0.0F);
                context.method_51448().method_22905(1.0F / g, (g + 1.0F) / 2.0F, 1.0F);
                context.method_51448().method_46416(-(x + 8), -(y + 12), 0.0F);
            }

            context.method_51423(player, stack, x, y, seed);
            // This closing call uses the same f > 0 test as the opening method_22903 call, so the
            // two stay paired.
            if (f > 0.0F) {
                context.method_51448().method_22909();
            }

            // method_51431 runs after the scaled section has been closed, so it is drawn at the
            // unscaled position.
            context.method_51431(this.field_2035.field_1772, stack, x, y);
        }
    }

}
