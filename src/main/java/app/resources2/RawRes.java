/*
 * Names fourteen int constants whose literal values run from 2131689472 to 2131689485 without a
 * gap, rising by one per line. Java inlines them into every class that uses them.
 */
package app.resources2;

public final class RawRes{
	public static final int colors			= 2131689472;
	public static final int default_app_list= 2131689473;
	public static final int eraser_mask_apply_fs= 2131689474;
	public static final int fast_blur_fs= 2131689475;
	public static final int fragment_shaders_core	= 2131689476;
	public static final int mask_merge_fs= 2131689477;
	public static final int overlay_fs= 2131689478;
	public static final int red_fs= 2131689479;
	public static final int shape_vs= 2131689480;
	public static final int solid_eraser_brush_fs= 2131689481;
	public static final int textured_shape_fs= 2131689482;
	public static final int textured_shape_vs= 2131689483;
	public static final int transparent_bg_fs= 2131689484;
	public static final int vertex_shaders_core= 2131689485;
	/**
	 * Instances hold nothing; the fields are read through the class name.
	 */
	public RawRes(){}
}
