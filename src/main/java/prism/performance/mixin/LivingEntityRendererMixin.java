/*
 * Replaces the model's angle-setting call in the living entity renderer with a guarded one: the
 * squared distance from the camera to the entity's box becomes a level-of-detail factor, and the
 * animation optimizer uses it and the entity id to decide whether the model is posed this frame.
 */
package prism.performance.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_583;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import prism.performance.render.AnimationOptimizer;
import prism.performance.render.RenderUtils;

/*
 * Living Entity Renderer Mixin
 *
 * Hands each rendered entity's setAngles call to the animation
 * optimizer, which throttles far entities.
 */
@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin {

    @Redirect(method = "method_4054", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_583;method_2819(Lnet/minecraft/class_1297;FFFFF)V"))
    private void prism$setAngles(class_583<class_1297> model, class_1297 entity, float limbAngle,
                                 float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // In the animation test, a box centred 24 blocks from the camera gives 576, so the
        // distance is measured to the box centre.
        float lodFactor = RenderUtils.getLodFactor(
                RenderUtils.distanceSqToBox(entity.method_5829(), RenderUtils.getCameraPos()));
        if (AnimationOptimizer.shouldUpdateAnimation(lodFactor, entity.method_5628())) {
            model.method_2819(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
        }
    }
}
