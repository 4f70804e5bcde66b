// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of position and normal matrices; every operation multiplies on the right of the top entry. */
public class PoseStack
{
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack()
    {
        this.poses.add(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_85836_()
    {
        Pose top = this.poses.getLast();
        this.poses.addLast(new Pose(new Matrix4f(top.pose), new Matrix3f(top.normal)));
    }

    public void m_85849_()
    {
        if(this.poses.size() == 1)
            throw new IllegalStateException("popPose without a matching pushPose");
        this.poses.removeLast();
    }

    public void m_85837_(double x, double y, double z)
    {
        this.m_252880_((float) x, (float) y, (float) z);
    }

    public void m_252880_(float x, float y, float z)
    {
        this.poses.getLast().pose.translate(x, y, z);
    }

    public void m_85841_(float x, float y, float z)
    {
        Pose top = this.poses.getLast();
        top.pose.scale(x, y, z);
        // Normals take the inverse scale; VertexConsumer normalises them afterwards.
        top.normal.scale(1F / x, 1F / y, 1F / z);
    }

    public void m_252781_(Quaternionf rotation)
    {
        Pose top = this.poses.getLast();
        top.pose.rotate(rotation);
        top.normal.rotate(rotation);
    }

    public Pose m_85850_()
    {
        return this.poses.getLast();
    }

    /** Depth of the stack, 1 when every push was popped. */
    public int depth()
    {
        return this.poses.size();
    }

    public static final class Pose
    {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal)
        {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f m_252922_()
        {
            return this.pose;
        }

        public Matrix3f m_252943_()
        {
            return this.normal;
        }
    }
}
