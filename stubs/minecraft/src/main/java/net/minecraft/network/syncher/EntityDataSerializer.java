// Stand-in for Minecraft 1.20.1's net.minecraft.network.syncher.EntityDataSerializer: writes and reads one kind of synched value.
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

public interface EntityDataSerializer<T>
{
	void m_6856_(FriendlyByteBuf pBuffer, T pValue);

	T m_6709_(FriendlyByteBuf pBuffer);

	static <T> EntityDataSerializer<T> m_238095_(FriendlyByteBuf.Writer<T> pWriter, FriendlyByteBuf.Reader<T> pReader)
	{
		return new EntityDataSerializer<T>()
		{
			@Override
			public void m_6856_(FriendlyByteBuf pBuffer, T pValue)
			{
				pWriter.accept(pBuffer, pValue);
			}

			@Override
			public T m_6709_(FriendlyByteBuf pBuffer)
			{
				return pReader.apply(pBuffer);
			}
		};
	}
}
