// Plain stand-in for the Minecraft 1.20.1 / Forge host, written for this project; not the host's code.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Records each finished vertex, its position and normal already transformed by the matrices given. */
public class VertexConsumer
{
    public record Vertex(Vector3f pos, float r, float g, float b, float a, Vector3f normal) {}

    public final List<Vertex> vertices = new ArrayList<>();
    private Vector3f pos = new Vector3f();
    private final float[] color = {1F, 1F, 1F, 1F};
    private Vector3f normal = new Vector3f(0F, 1F, 0F);

    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z)
    {
        this.pos = matrix.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    public VertexConsumer m_85950_(float r, float g, float b, float a)
    {
        this.color[0] = r; this.color[1] = g; this.color[2] = b; this.color[3] = a;
        return this;
    }

    public VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z)
    {
        this.normal = matrix.transform(new Vector3f(x, y, z)).normalize();
        return this;
    }

    public void m_5752_()
    {
        this.vertices.add(new Vertex(this.pos, this.color[0], this.color[1], this.color[2], this.color[3], this.normal));
    }
}
