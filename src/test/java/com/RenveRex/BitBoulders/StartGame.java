package com.RenveRex.BitBoulders;

import android.graphics.Bitmap;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The game under Robolectric, landscape 640x360, for -Dframes frames; the last frame goes to
// -Dpng. Left out of the test run: the README's start command names it.
@RunWith(RobolectricTestRunner.class)
public class StartGame{
	@Test
	public void run() throws Exception{
		MonkeyRun t_run=new MonkeyRun().launch();
		t_run.frames(Integer.parseInt(System.getProperty("frames","120")));
		try(FileOutputStream t_out=new FileOutputStream(System.getProperty("png","frame.png"))){
			t_run.m_game.m_frame.compress(Bitmap.CompressFormat.PNG,100,t_out);
		}
	}
}
