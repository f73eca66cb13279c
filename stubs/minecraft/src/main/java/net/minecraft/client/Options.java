// Stand-in for Minecraft 1.20.1's net.minecraft.client.Options: the client's settings (only the camera here).
package net.minecraft.client;

public class Options
{
	private CameraType cameraType = CameraType.FIRST_PERSON;

	public CameraType m_92176_()
	{
		return this.cameraType;
	}

	public void m_92157_(CameraType cameraType)
	{
		this.cameraType = cameraType;
	}
}
