/*
 * Compiles GLSL shaders read from Android raw resources and links them into programs, with
 * matching variants for the GLES 3.0 and GLES 2.0 bindings. A caller loads a vertex shader and a
 * fragment shader with one loadShader method, then passes both ids to the linkProgram method of
 * the same version. Every GL call needs a GL context that is current on the calling thread.
 * Failure to create, compile or link a GL object surfaces as a RuntimeException carrying the
 * driver's message or info log, while an I/O error while reading the resource returns 0 instead.
 * No state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.os.Build;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GlShaderUtils {
    /**
     * Reads resource resId line by line and returns the id of a newly compiled shader of
     * shaderType. Callers must handle both a thrown RuntimeException and a return value of 0.
     */
    public static int loadShaderGles30(@NonNull Context context, int shaderType, int resId) throws RuntimeException {
        InputStream inputStream = context.getResources().openRawResource(resId);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String nextLine;
        StringBuilder codeBuilder = new StringBuilder();
        try {
            while ((nextLine = reader.readLine()) != null) {
                // The '\n' is appended again because readLine strips line terminators. Without it,
                // a // comment would swallow the rest of the source, and a directive such as
                // #version would run into the next statement.
                codeBuilder.append(nextLine).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            // 0 is never a valid shader name in GL, so it marks the read failure without throwing.
            return 0;
        }


        String shaderCode = codeBuilder.toString();
        // glCreateShader returns 0 when it cannot create the object, for example when shaderType
        // is not a valid shader type.
        int shaderId = GLES30.glCreateShader(shaderType);
        if (shaderId == 0) {
            RuntimeException exception = new RuntimeException("Failed to create shader");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw exception;
        }

        GLES30.glShaderSource(shaderId, shaderCode);
        GLES30.glCompileShader(shaderId);


        int[] compileStatus = new int[1];
        // GL writes the compile status into compileStatus[0]. A value of 0 (GL_FALSE) means the
        // source did not compile.
        GLES30.glGetShaderiv(shaderId, GLES30.GL_COMPILE_STATUS, compileStatus, 0);
        if (compileStatus[0] == 0) {
            // The info log is read before glDeleteShader because the id is no longer usable
            // afterwards. Deleting the shader means a failed compile leaves no GL object behind.
            String infoLog = GLES30.glGetShaderInfoLog(shaderId);
            GLES30.glDeleteShader(shaderId);
            RuntimeException exception = new RuntimeException(infoLog);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw exception;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return shaderId;
    }

    /**
     * Follows the same steps as loadShaderGles30 through the GLES20 bindings, with the same
     * 0-on-read-error and exception-on-GL-failure contract.
     */
    public static int loadShaderGles20(@NonNull Context context, int shaderType, int resId) throws RuntimeException {
        InputStream inputStream = context.getResources().openRawResource(resId);

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String nextLine;

        StringBuilder codeBuilder = new StringBuilder();
        try {
            while ((nextLine = reader.readLine()) != null) {
                codeBuilder.append(nextLine).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }


        String shaderCode = codeBuilder.toString();
        int shaderId = GLES20.glCreateShader(shaderType);
        if (shaderId == 0) {
            RuntimeException exception = new RuntimeException("Failed to create shader");

            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            throw exception;
        }
        GLES20.glShaderSource(shaderId, shaderCode);
        GLES20.glCompileShader(shaderId);

        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
        if (compileStatus[0] == 0) {
            String infoLog = GLES20.glGetShaderInfoLog(shaderId);
            GLES20.glDeleteShader(shaderId);
            RuntimeException exception = new RuntimeException(infoLog);
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            throw exception;
        }


        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return shaderId;
    }

    /**
     * Creates a program, attaches both shaders and links them. The shaders are neither detached
     * nor deleted here, so the caller still owns them. A failed link deletes the program and
     * throws with its info log.
     */
    public static int linkProgramGles30(int vertexShaderId, int fragmentShaderId) throws RuntimeException {
        int programId = GLES30.glCreateProgram();

        if (programId == 0) {
            RuntimeException exception = new RuntimeException("Failed to create program");
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            throw exception;
        }

        GLES30.glAttachShader(programId, vertexShaderId);
        GLES30.glAttachShader(programId, fragmentShaderId);
        GLES30.glLinkProgram(programId);

        int[] linkStatus = new int[1];
        // The link status comes back as 0 when the stages do not fit together. For example, the
        // fragment shader may read a varying that the vertex shader never declares.
        GLES30.glGetProgramiv(programId, GLES30.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] == 0) {
            String infoLog = GLES30.glGetProgramInfoLog(programId);
            // The log is fetched first because the program id is invalid once the program is
            // deleted.
            GLES30.glDeleteProgram(programId);
            RuntimeException exception = new RuntimeException(infoLog);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw exception;
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return programId;
    }

    /**
     * GLES20 counterpart of linkProgramGles30. Shader ownership and failure behaviour are the
     * same.
     */
    public static int linkProgramGles20(int vertexShaderId, int fragmentShaderId) throws RuntimeException {
        int programId = GLES20.glCreateProgram();

        if (programId == 0) {
            RuntimeException exception = new RuntimeException("Failed to create program");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw exception;
        }

        GLES20.glAttachShader(programId, vertexShaderId);
        GLES20.glAttachShader(programId, fragmentShaderId);
        GLES20.glLinkProgram(programId);

        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0);

        if (linkStatus[0] == 0) {
            String infoLog = GLES20.glGetProgramInfoLog(programId);
            GLES20.glDeleteProgram(programId);
            RuntimeException exception = new RuntimeException(infoLog);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw exception;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return programId;
    }
    public static void logMessage(@NonNull String prefix, @NonNull String content) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
