package it.optimizer.client.imixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2382;

import org.joml.Vector3d;

@Environment(EnvType.CLIENT)
public interface IVec3d {
	void set(double x, double y, double z);

	default void setFromVec3i(class_2382 vec3i) {
		set(vec3i.method_10263(), vec3i.method_10264(), vec3i.method_10260());
	}

	default void setFromVector3d(Vector3d vector3d) {
		set(vector3d.x, vector3d.y, vector3d.z);
	}

	void setXZ(double x, double z);

	void setY(double y);
}
