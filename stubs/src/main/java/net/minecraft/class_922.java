package net.minecraft;

// Stand-in for Minecraft's LivingEntityRenderer: rendering poses the model through setAngles.
public abstract class class_922<T extends class_1309, M extends class_583<T>> {

    protected M field_4737;

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        field_4737.method_2819(entity, 0.0f, 0.0f, tickDelta, yaw, 0.0f);
    }
}
